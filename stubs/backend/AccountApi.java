/*
 * Registers request handlers on a BackendServer that keep accounts in the shared Store: SMS codes,
 * registration and phone binding, WeChat, partner and password sign-in, tokens, profile, patients
 * (relations), message sync and feedback. sendCode saves a six-digit code under "purpose:phone",
 * and checkCode accepts it for ten minutes. Registration without a code needs JUDGEVERIFYCODE to
 * have marked the phone as verified first. A successful registration then clears the code and that
 * mark, gives a chat account once and issues a token. Passwords are kept as SHA-256 hex, and
 * issueToken makes the new token the user's current one.
 */
package backend;

import com.jalrovex.ecm.config.SendConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.reply;

/** Accounts: SMS codes, register, login, tokens, passwords, profile and icon, relations (patients), message sync, feedback. */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_TTL = 10 * 60 * 1000;

    private AccountApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();

        s.on(SendConfig.INSERTVERIFYCODE, r -> {
            String phone = r.s("phone_num");
            if (!isPhone(phone)) {
                return fail("请输入正确的手机号");
            }
            Row u = st.find(st.users, "phone_num", phone);
            if (u != null && !u.s("pwd").isEmpty()) {
                return fail("该手机号已注册");
            }
            sendCode(st, "reg", phone);
            return ok("验证码已发送，请注意查收");
        });
        s.on(SendConfig.RESETPASSWORDGETVERIFYCODE, r -> {
            String phone = r.s("phone_num");
            if (!isPhone(phone)) {
                return fail("请输入正确的手机号");
            }
            if (st.find(st.users, "phone_num", phone) == null) {
                return fail("该手机号未注册");
            }
            sendCode(st, "reset", phone);
            return ok("验证码已发送，请注意查收");
        });
        s.on(SendConfig.JUDGEVERIFYCODE, r -> {
            String phone = r.s("phoneNum");
            String err = checkCode(st, "reg", phone, r.s("verifycode"));
            if (err != null) {
                return fail(err);
            }
            st.verifiedPhones.add(phone);
            return ok("");
        });
        s.on(SendConfig.RESETPASSWORD, r -> {
            String phone = r.s("phone_num");
            String err = checkCode(st, "reset", phone, r.s("verify_code"));
            if (err != null) {
                return fail(err);
            }
            if (r.s("password").isEmpty()) {
                return fail("请输入新密码");
            }
            Row u = st.find(st.users, "phone_num", phone);
            if (u == null) {
                return fail("该手机号未注册");
            }
            u.put("pwd", hash(r.s("password")));
            st.smsCodes.remove("reset:" + phone);
            return ok("密码重置成功");
        });

        // BindingPhoneActivity sends verifycode and username; CompleteUserInfoActivity (after JudgeVerifycode)
        // sends neither. Both handlers (BindingPhoneActivity's, RegisterCallback) read code "1" as success.
        s.on(SendConfig.REGISTERUSER, r -> {
            boolean binding = r.has("verifycode");
            String phone = r.s("phoneNum");
            if (!isPhone(phone)) {
                return fail("请输入正确的手机号");
            }
            if (r.s("password").isEmpty()) {
                return fail("请输入密码");
            }
            if (r.s("name").isEmpty()) {
                return fail("请输入姓名");
            }
            if (binding) {
                String err = checkCode(st, "reg", phone, r.s("verifycode"));
                if (err != null) {
                    return fail(err);
                }
            } else if (!st.verifiedPhones.contains(phone)) {
                return fail("请先验证手机号");
            }
            Row byPhone = st.find(st.users, "phone_num", phone);
            Row u = binding && !r.s("username").isEmpty() ? st.find(st.users, "username", r.s("username")) : null;
            if (byPhone != null && byPhone != u) {
                return fail("该手机号已注册");
            }
            if (u == null) {
                u = newUser(st, binding && !r.s("username").isEmpty() ? r.s("username") : phone, 0);
            }
            u.put("phone_num", phone);
            u.put("pwd", hash(r.s("password")));
            u.put("nickname", r.s("name"));
            u.put("sex", r.s("sex"));
            u.put("age", r.s("age"));
            chatAccount(st, u);
            st.smsCodes.remove("reg:" + phone);
            st.verifiedPhones.remove(phone);
            issueToken(st, u);
            return reply("1", "注册成功", userBean(u));
        });
        // binding a phone keeps the account's token: RegisterSuccessCallback reads none from this reply
        s.on(SendConfig.REGISTERUSERFROMJW, r -> {
            String phone = r.s("phoneNum");
            String err = isPhone(phone) ? checkCode(st, "reg", phone, r.s("verifycode")) : "请输入正确的手机号";
            if (err != null) {
                return fail(err);
            }
            if (r.s("user_info_id").isEmpty()) {
                return fail("用户信息不完整");
            }
            Row u = st.find(st.users, "user_info_id", r.s("user_info_id"));
            Row byPhone = st.find(st.users, "phone_num", phone);
            if (byPhone != null && byPhone != u) {
                return fail("该手机号已注册");
            }
            if (u == null) {
                u = newUser(st, phone, 1);
                u.put("user_info_id", r.s("user_info_id"));
            }
            u.put("phone_num", phone);
            u.put("nickname", r.s("name"));
            u.put("sex", r.s("sex"));
            u.put("age", r.s("age"));
            chatAccount(st, u);
            st.smsCodes.remove("reg:" + phone);
            return ok(userBean(u));
        });
        // WeChat sign-in: the account is found or made from the openid; it has no chat account
        // until a phone is bound (the app then opens CompleteUserInfoActivity).
        s.on(SendConfig.WXREGISTER, r -> {
            if (r.s("openid").isEmpty()) {
                return fail("微信授权失败");
            }
            Row u = st.find(st.users, "openid", r.s("openid"));
            if (u == null) {
                u = newUser(st, r.s("openid"), 2);
                u.put("openid", r.s("openid"));
                u.put("nickname", r.s("name"));
            }
            issueToken(st, u);
            return ok(userBean(u));
        });
        s.on(SendConfig.GETUSERINFOBYID, r -> {
            String name = r.s("username");
            if (name.isEmpty() || r.s("password").isEmpty()) {
                return fail("请输入用户名和密码");
            }
            Row u = st.find(st.users, "username", name);
            if (u == null) {
                u = st.find(st.users, "phone_num", name);
            }
            if (u == null) {
                return fail("用户不存在");
            }
            if (!u.s("pwd").equals(hash(r.s("password")))) {
                return fail("用户名或密码错误");
            }
            issueToken(st, u);
            return ok(userBean(u));
        });
        s.on(SendConfig.JUDGEUSERNAMEISHAVE, r -> {
            String name = r.any("username", "phone_num", "phoneNum");
            boolean have = st.find(st.users, "username", name) != null || st.find(st.users, "phone_num", name) != null;
            return ok(have ? "1" : "0");
        });
        // the partner sign-in (JSCall) and a partner account's start-up: a partner id met for the
        // first time is a new partner account, with no phone until one is bound
        s.on(SendConfig.GETTOKENFORJW, r -> {
            if (r.s("user_info_id").isEmpty()) {
                return fail("用户不存在");
            }
            Row u = st.user(r.s("user_info_id"));
            if (u == null) {
                u = newUser(st, "", 1);
                u.put("user_info_id", r.s("user_info_id"));
            }
            return ok(issueToken(st, u));
        });
        s.auth(SendConfig.CHANGETOKEN, r -> {
            Row u = st.user(st.tokens.get(r.s("token")).s("user_info_id"));
            return ok(issueToken(st, u));
        });
        s.auth(SendConfig.UPDATEUSERPHONETYPE, r -> {
            Row u = st.user(r.s("userId"));
            if (u == null) {
                return fail("用户不存在");
            }
            u.put("phoneType", r.s("phoneType"));
            return ok("");
        });
        // ModifyPasswordCallback reads code "" as success.
        s.auth(SendConfig.MODIFYPASSWORD, r -> {
            Row u = st.user(r.s("userId"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!u.s("pwd").equals(hash(r.s("oldPassword")))) {
                return fail("原密码错误");
            }
            if (r.s("newPassword").isEmpty()) {
                return fail("请输入新密码");
            }
            u.put("pwd", hash(r.s("newPassword")));
            return reply("", "密码修改成功", "");
        });
        s.auth(SendConfig.GETMYINFO, r -> {
            Row u = st.user(r.s("user_info_id"));
            return u == null ? fail("用户不存在") : ok(userBean(u));
        });
        s.auth(SendConfig.UPLOADUSERICON, r -> {
            Row u = st.user(r.s("user_info_id"));
            if (u == null) {
                return fail("用户不存在");
            }
            List<String> f = r.files("file");
            if (f.isEmpty()) {
                return fail("请选择头像");
            }
            u.put("user_icon", f.get(0));
            return ok(userBean(u));
        });
        // the patient of a drug order: data for the handler class, flat realname/sex/age for the inline loopj handler
        s.auth(SendConfig.GETUSERALLSIMPLEINFO, r -> {
            Row rel = r.s("user_relation_id").isEmpty() ? null : st.find(st.relations, "user_relation_id", r.s("user_relation_id"));
            Row u = st.user(r.s("user_info_id"));
            if (rel == null && u == null) {
                return fail("用户不存在");
            }
            Row b = rel != null ? Row.of("user_icon", rel.s("user_relation_icon"), "name", rel.s("name"), "sex", rel.s("sex"), "age", rel.s("age"))
                    : Row.of("user_icon", u.s("user_icon"), "name", u.s("nickname"), "sex", u.s("sex"), "age", u.s("age"));
            com.google.gson.JsonObject o = ok(b);
            o.addProperty("realname", b.s("name"));
            o.addProperty("sex", b.s("sex").equals("女") || b.s("sex").equals("0") ? "0" : "1");
            o.addProperty("age", b.s("age"));
            return o;
        });
        s.auth(SendConfig.GETUSERRELATIONLIST, r ->
                ok(st.where(st.relations, x -> x.s("user_info_id").equals(r.s("user_info_id")))));
        s.auth(SendConfig.INSERTUSERRELATIONINFO, r -> {
            if (st.user(r.s("user_info_id")) == null) {
                return fail("用户不存在");
            }
            if (r.s("name").isEmpty()) {
                return fail("请输入姓名");
            }
            long sid = st.nextSid();
            st.relations.add(Row.of("user_info_id", r.s("user_info_id"), "user_relation_id", st.newId(),
                    "relation", r.s("relation"), "age", r.s("age"), "sex", r.s("sex"), "user_relation_icon", "",
                    "hx_id", "r" + sid, "hx_password", randomDigits(8), "name", r.s("name")));
            return ok("添加成功");
        });
        s.auth(SendConfig.DELETEUSERRELATION, r -> {
            Row x = st.find(st.relations, "user_relation_id", r.s("user_relation_id"));
            if (x == null) {
                return fail("就诊人不存在");
            }
            st.relations.remove(x);
            return ok("删除成功");
        });
        // Chat messages kept for the user since the posted sync marker (a timestamp in ms, or empty for all).
        s.auth(SendConfig.GETMESSAGEINFOBYUSERID, r -> {
            long since;
            try {
                since = Long.parseLong(r.s("time"));
            } catch (NumberFormatException e) {
                since = 0;
            }
            long from = since;
            return ok(st.where(st.messages, m -> m.s("user_info_id").equals(r.s("user_info_id"))
                    && m.l("timestamp") > from));
        });
        s.auth(SendConfig.SUBMITFEEDBACK, r -> {
            if (r.s("content").isEmpty()) {
                return fail("请输入反馈内容");
            }
            st.feedback.add(Row.of("sid", st.nextSid(), "userSid", r.s("userSid"), "content", r.s("content"),
                    "created", Store.now()));
            return ok("提交成功");
        });
    }

    static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    private static void sendCode(Store st, String purpose, String phone) {
        String code = randomDigits(6);
        st.smsCodes.put(purpose + ":" + phone, Row.of("code", code, "time", System.currentTimeMillis()));
        st.lastSmsCode.put(phone, code);
    }

    private static String checkCode(Store st, String purpose, String phone, String code) {
        Row c = st.smsCodes.get(purpose + ":" + phone);
        if (c == null) {
            return "请先获取验证码";
        }
        if (System.currentTimeMillis() - c.l("time") > CODE_TTL) {
            return "验证码已过期";
        }
        return c.s("code").equals(code) ? null : "验证码错误";
    }

    private static Row newUser(Store st, String username, int platform) {
        Row u = Row.of("sid", st.nextSid(), "user_info_id", st.newId(), "username", username, "phone_num", "",
                "pwd", "", "nickname", "", "sex", "", "age", "", "user_icon", "", "hx_id", "", "hx_password", "",
                "token", "", "platform", platform, "level_num", "0", "created", Store.now());
        st.users.add(u);
        return u;
    }

    /** Gives the user a chat account name and password once (the chat stand-in signs in any non-empty pair). */
    private static void chatAccount(Store st, Row u) {
        if (u.s("hx_id").isEmpty()) {
            u.put("hx_id", "u" + u.s("sid"));
            u.put("hx_password", randomDigits(8));
        }
    }

    /** A fresh token becomes the user's current one; the older ones then answer as mismatched. */
    static String issueToken(Store st, Row u) {
        String t = st.newId();
        st.tokens.put(t, Row.of("user_info_id", u.s("user_info_id"), "issued", System.currentTimeMillis()));
        u.put("token", t);
        return t;
    }

    /** The UserBaseBean shape. */
    static Row userBean(Row u) {
        Row b = u.pick("phone_num", "user_icon", "username", "sex", "user_info_id", "hx_id", "hx_password", "age",
                "level_num", "token", "nickname");
        b.put("password", "");
        b.put("sid", u.l("sid"));
        b.put("platform", u.l("platform"));
        return b;
    }

    static String hash(String pwd) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(pwd.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
