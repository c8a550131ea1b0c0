package backend;

import com.jalrovex.ecm.config.SendConfig;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.reply;

/**
 * Coupons, wallet and withdrawals, payment parameters (Alipay order string; the WeChat
 * unified-order stand-in at /wxpay/unifiedorder), insurance subsidy (BX) claims, and the pages and
 * download the app opens by URL. Nothing here marks an order paid: the app reports the pay result.
 */
final class PayApi {
    private static final byte[] SIGN_KEY = "backend-replacement-key".getBytes(StandardCharsets.UTF_8);

    private PayApi() {
    }

    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY, "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean usable(Row c) {
        String today = Shapes.day(Shapes.dayFromToday(0));
        return c.l("isUsed") == 0 && c.s("endDate").compareTo(today) >= 0;
    }

    static Row couponBean(Row c) {
        return Row.of("conponsType", c.l("conponsType"), "doctorIcon", c.s("doctorIcon"), "doctorSid", c.s("doctorSid"),
                "endDate", c.s("endDate"), "isUsed", c.l("isUsed"), "name", c.s("name"), "serviceType", c.l("serviceType"),
                "sid", c.l("sid"), "startDate", c.s("startDate"), "worthValue", c.s("worthValue"));
    }

    static List<Row> coupons(Store st, String userId, boolean valid) {
        List<Row> out = new ArrayList<>();
        for (Row c : st.where(st.coupons, c -> c.s("user_info_id").equals(userId) && usable(c) == valid)) {
            out.add(couponBean(c));
        }
        return out;
    }

    /** income, expense and balance from the wallet rows (type 1 income, 2 expense, 3 failed withdrawal refunded). */
    static double[] wallet(Store st, String userId) {
        double in = 0;
        double out = 0;
        for (Row w : st.where(st.wallet, w -> w.s("userId").equals(userId))) {
            if (w.l("type") == 2) {
                out += w.d("money");
            } else {
                in += w.d("money");
            }
        }
        return new double[]{in - out, in, out};
    }

    static Row bxBean(Store st, Row b, boolean withPics) {
        Row h = st.find(st.hospitals, "sid", b.l("hospitalSid"));
        Row x = Row.of("allMoney", b.s("allMoney"), "bxDt", b.get("bxDt"), "bxRemark", b.s("bxRemark"),
                "bxState", b.l("bxState"), "canbxMoney", b.s("canbxMoney"), "checkDt", b.get("checkDt"),
                "checkRemark", b.s("checkRemark"), "hospitalName", h == null ? "" : h.s("drugshopName"),
                "hospitalSid", b.l("hospitalSid"), "isEvaluate", b.l("isEvaluate"), "queryCode", b.s("queryCode"),
                "sid", b.l("sid"), "submitDt", b.s("submitDt"), "touserMoney", b.s("touserMoney"), "userId", b.s("userId"));
        List<Row> pics = new ArrayList<>();
        if (withPics) {
            for (Object p : (List<?>) b.get("pics")) {
                Row pr = (Row) p;
                pics.add(Row.of("bxImageInfo", pr.s("name"), "bxImageType", pr.l("type"), "bxSid", b.l("sid")));
            }
        }
        x.put("picList", pics);
        return x;
    }

    static void bxPics(Req r, Row b) {
        List<Row> pics = new ArrayList<>();
        for (String n : r.files("imageChufangKey")) {
            pics.add(Row.of("type", 1, "name", n));
        }
        for (String n : r.files("imageChufangMoneyKey")) {
            pics.add(Row.of("type", 2, "name", n));
        }
        b.put("pics", pics);
    }

    static void register(BackendServer s) {
        Store st = s.store();

        // ---- coupons ----
        s.auth(SendConfig.GETUSERALLCOUPONS, r -> ok(coupons(st, r.s("user_info_id"), true)));
        s.auth(SendConfig.GETUSEROUTOFDATECOUPONS, r -> ok(coupons(st, r.s("user_info_id"), false)));
        // SendOrderActivity's handler reads code "" as success; data "" when no coupon fits
        s.auth(SendConfig.GETCOUPONSTOPAY, r -> {
            Row u = st.find(st.users, "phone_num", r.s("phoneNum"));
            Row best = null;
            for (Row c : st.coupons) {
                if (u != null && c.s("user_info_id").equals(u.s("user_info_id")) && usable(c)
                        && c.s("serviceType").equals(r.s("info_type")) && (best == null || c.d("worthValue") > best.d("worthValue"))) {
                    best = c;
                }
            }
            return reply("", "成功", best == null ? "" : couponBean(best));
        });
        s.auth(SendConfig.GETUSERCOUPONSFORDOCTOR, r -> {
            Row d = st.doctor(r.s("doctor_info_id"));
            for (Row c : st.coupons) {
                if (c.s("user_info_id").equals(r.s("user_info_id")) && usable(c) && c.l("serviceType") == 3
                        && (d == null || c.s("doctorSid").equals(d.s("sid")))) {
                    return ok(couponBean(c));
                }
            }
            return ok("");
        });
        s.on(SendConfig.GETGUID, r -> ok(st.newId()));
        // the share reward: one coupon per receive code
        s.auth(SendConfig.UPDATEUSERCOUPONSFORDOCTOR, r -> {
            Row d = st.doctor(r.s("doctor_info_id"));
            if (st.user(r.s("user_info_id")) == null || d == null) {
                return fail("领取失败");
            }
            if (r.s("receiveCode").isEmpty() || st.find(st.coupons, "receiveCode", r.s("receiveCode")) != null) {
                return fail("优惠券已领取");
            }
            st.coupons.add(Row.of("sid", st.nextSid(), "user_info_id", r.s("user_info_id"), "conponsType", 1,
                    "doctorSid", d.s("sid"), "doctorIcon", d.s("doctorIcon"), "name", d.s("name"),
                    "serviceType", r.i("serviceType", 1), "worthValue", st.config.s("couponValue"),
                    "startDate", Shapes.day(Shapes.dayFromToday(0)),
                    "endDate", Shapes.day(Shapes.dayFromToday(st.config.l("couponDays"))), "isUsed", 0,
                    "receiveCode", r.s("receiveCode")));
            return ok("领取成功");
        });

        // ---- wallet ----
        s.auth(SendConfig.MYWALLET, r -> {
            Row u = st.user(r.s("userId"));
            double[] w = wallet(st, u == null ? "" : u.s("user_info_id"));
            return ok(OrderApi.money(w[0]) + "," + OrderApi.money(w[1]) + "," + OrderApi.money(w[2]));
        });
        s.auth(SendConfig.MYWALLETLIST, r -> {
            Row u = st.user(r.s("userId"));
            List<Row> out = new ArrayList<>();
            for (Row w : st.where(st.wallet, w -> u != null && w.s("userId").equals(u.s("user_info_id")))) {
                out.add(0, Row.of("type", w.l("type"), "money", w.s("money"), "remark", w.s("remark"), "createdDt", w.s("createdDt")));
            }
            return ok(out);
        });
        // withdraws the whole balance to the given Alipay account
        s.auth(SendConfig.SUBMITTX, r -> {
            Row u = st.user(r.s("userId"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (r.s("zfbaccount").isEmpty() || r.s("username").isEmpty()) {
                return fail("请填写支付宝账号和姓名");
            }
            double balance = wallet(st, u.s("user_info_id"))[0];
            if (balance <= 0) {
                return fail("余额不足");
            }
            st.withdrawals.add(Row.of("sid", st.nextSid(), "userId", u.s("user_info_id"), "zfbaccount", r.s("zfbaccount"),
                    "username", r.s("username"), "money", OrderApi.money(balance), "created", Store.now()));
            st.wallet.add(Row.of("userId", u.s("user_info_id"), "type", 2, "money", OrderApi.money(balance),
                    "remark", "提现至支付宝 " + r.s("zfbaccount"), "createdDt", Store.now()));
            return ok("提现申请已提交");
        });

        // ---- payment parameters ----
        // SendOrderActivity (consultation orders) reads code ""; the outpatient and video screens read "1"
        s.auth(SendConfig.GETZFBPAYPARAM, r -> {
            String id = r.s("orderId");
            boolean ask = st.find(st.asks, "order_id", id) != null || st.find(st.asks, "ask_info_id", id) != null;
            if (!ask && OrderApi.order(st, id) == null && st.find(st.videoOrders, "orderId", id) == null) {
                return fail("订单不存在");
            }
            String body = "partner=\"2088000000000000\"&seller_id=\"pay@clinic.example\"&out_trade_no=\"" + id
                    + "\"&subject=\"" + r.s("title") + "\"&body=\"" + r.s("content") + "\"&total_fee=\"" + r.s("money")
                    + "\"&notify_url=\"" + s.headUrl() + "/alipay/notify\"&service=\"mobile.securitypay.pay\""
                    + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            // The order string is signed with HMAC-SHA256 under a fixed key and written in
            // uppercase hex, yet it declares sign_type RSA. Alipay's real mobile payment string
            // instead carries a URL-encoded, base64 RSA signature made with the merchant's private
            // key.
            String signed = body + "&sign=\"" + sign(body) + "\"&sign_type=\"RSA\"";
            st.payments.add(Row.of("channel", "alipay", "orderId", id, "money", r.s("money"), "created", Store.now()));
            return reply(ask ? "" : "1", "成功", signed);
        });
        s.on("/wxpay/unifiedorder", PayApi::unifiedOrder);
        s.on("/pay/unifiedorder", PayApi::unifiedOrder);

        // ---- insurance subsidy (BX) ----
        s.auth(SendConfig.USERISCANBXSUBSCRIBE, r -> {
            // empty: the user may book; otherwise the sid of the booking with no claim yet (0 booked, 1 confirmed by
            // the hospital), which HomeFragment opens
            Row u = st.user(r.s("userId"));
            List<Row> waiting = u == null ? new ArrayList<>() : st.where(st.bxSubscribes,
                    b -> b.s("userId").equals(u.s("user_info_id")) && b.l("subscribeState") <= 1);
            return ok(waiting.isEmpty() ? "" : waiting.get(0).s("sid"));
        });
        s.auth(SendConfig.BXSUBSCRIBE, r -> {
            Row u = st.user(r.s("userId"));
            Row h = st.find(st.hospitals, "sid", r.s("hospitalSid"));
            if (u == null || h == null || h.l("isBx") != 1) {
                return fail("请选择合作医院");
            }
            if (r.s("subscribeTime").isEmpty()) {
                return fail("请选择预约时间");
            }
            long sid = st.nextSid();
            st.bxSubscribes.add(Row.of("sid", sid, "userId", u.s("user_info_id"), "hospitalSid", h.l("sid"),
                    "hospitalName", h.s("drugshopName"), "subscribeTime", r.s("subscribeTime"), "subscribeState", 0,
                    "created", Store.now()));
            return ok(String.valueOf(sid));
        });
        s.auth(SendConfig.BXSUBSCRIBEDETAILE, r -> {
            Row b = st.find(st.bxSubscribes, "sid", r.s("bxSubscribeSid"));
            return b == null ? fail("预约不存在") : ok(Row.of("hospitalName", b.s("hospitalName"), "hospitalSid", b.l("hospitalSid"),
                    "sid", b.l("sid"), "subscribeState", b.l("subscribeState"), "subscribeTime", b.s("subscribeTime"),
                    "userId", b.s("userId")));
        });
        s.auth(SendConfig.CANCLEBXSUBSCRIBE, r -> {
            Row b = st.find(st.bxSubscribes, "sid", r.s("bxSubscribeSid"));
            if (b == null) {
                return fail("预约不存在");
            }
            st.bxSubscribes.remove(b);
            return ok("已取消预约");
        });
        // a claim starts in state 1 (submitted, awaiting review) and moves its booking past 1 (2: claimed)
        s.auth(SendConfig.UPLOADBXINFO, r -> {
            Row u = st.user(r.s("userId"));
            Row h = st.find(st.hospitals, "sid", r.s("hospitalSid"));
            if (u == null || h == null) {
                return fail("请选择医院");
            }
            if (r.files("imageChufangKey").isEmpty() || r.files("imageChufangMoneyKey").isEmpty()) {
                return fail("请上传处方和收据照片");
            }
            Row sub = st.find(st.bxSubscribes, "sid", r.s("bxSubscribeSid"));
            if (sub != null) {
                sub.put("subscribeState", 2);
            }
            long sid = st.nextSid();
            Row b = Row.of("sid", sid, "userId", u.s("user_info_id"), "hospitalSid", h.l("sid"),
                    "bxSubscribeSid", r.s("bxSubscribeSid"), "bxState", 1, "submitDt", Store.now(), "checkDt", null,
                    "bxDt", null, "allMoney", "", "canbxMoney", "", "touserMoney", "", "bxRemark", "", "checkRemark", "",
                    "isEvaluate", 0, "queryCode", "BX" + sid);
            bxPics(r, b);
            st.bxOrders.add(b);
            return ok(String.valueOf(sid));
        });
        s.auth(SendConfig.UPDATEBXINFO, r -> {
            Row b = st.find(st.bxOrders, "sid", r.s("bxSid"));
            if (b == null) {
                return fail("报销单不存在");
            }
            if (r.files("imageChufangKey").isEmpty() || r.files("imageChufangMoneyKey").isEmpty()) {
                return fail("请上传处方和收据照片");
            }
            bxPics(r, b);
            b.put("bxState", 1);
            b.put("submitDt", Store.now());
            return ok(b.s("sid"));
        });
        s.auth(SendConfig.BXSTATE, r -> {
            Row b = st.find(st.bxOrders, "sid", r.s("bxSid"));
            return b == null ? fail("报销单不存在") : ok(bxBean(st, b, false));
        });
        s.auth(SendConfig.BXDETAILE, r -> {
            Row b = st.find(st.bxOrders, "sid", r.s("bxSid"));
            return b == null ? fail("报销单不存在") : ok(bxBean(st, b, true));
        });
        s.auth(SendConfig.MYBXORDERLIST, r -> {
            Row u = st.user(r.s("userId"));
            List<Row> out = new ArrayList<>();
            for (Row b : st.where(st.bxOrders, b -> u != null && b.s("userId").equals(u.s("user_info_id")))) {
                out.add(0, bxBean(st, b, false));
            }
            return ok(out);
        });
        s.auth(SendConfig.BXEVALUATE, r -> {
            Row b = st.find(st.bxOrders, "sid", r.s("bxSid"));
            if (b == null) {
                return fail("报销单不存在");
            }
            if (b.l("isEvaluate") == 1) {
                return fail("您已评价过");
            }
            b.put("isEvaluate", 1);
            b.put("evaluateLevel", r.s("level"));
            return ok("评价成功");
        });

        // ---- pages and files opened by URL ----
        s.on("/page/tea", r -> {
            Row t = st.find(st.teas, "sid", r.s("id"));
            return BackendServer.Raw.text("text/html; charset=UTF-8", t == null ? OrderApi.page("养生茶", "<p>内容不存在。</p>")
                    : OrderApi.page(t.s("teaTitle"), "<p>" + OrderApi.esc(t.s("teaText")) + "</p>"));
        });
        s.on("/page/service", r -> {
            Row x = st.find(st.services, "sid", r.s("id"));
            return BackendServer.Raw.text("text/html; charset=UTF-8", x == null ? OrderApi.page("服务", "<p>内容不存在。</p>")
                    : OrderApi.page(x.s("name"), "<p>" + OrderApi.esc(x.s("text")) + "</p>"));
        });
        s.on("/app/artyst", r -> {
            Row a = st.find(st.articles, "sid", r.s("id"));
            return BackendServer.Raw.text("text/html; charset=UTF-8", a == null ? OrderApi.page("文章", "<p>文章不存在。</p>")
                    : OrderApi.page(a.s("title"), "<p>" + OrderApi.esc(a.s("author")) + " " + OrderApi.esc(a.s("publishDate"))
                    + "</p>" + a.s("content")));
        });
    }

    /** The package the version check points at (a small archive naming the version), made once at start. */
    static void addDownloads(Store st) {
        Object cfg = st.config.get("appVersion");
        if (!(cfg instanceof Map)) {
            return;
        }
        String url = Row.text(((Map<?, ?>) cfg).get("appDownurl"));
        String name = url.substring(url.lastIndexOf('/') + 1);
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bo)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(Row.text(((Map<?, ?>) cfg).get("appVersionName")).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            st.files.put(name, bo.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat unified order: checks the required fields and answers with a prepay id, as XML. */
    static Object unifiedOrder(Req r) {
        String xml = r.body;
        // Only these seven fields are required, and the request's sign element is never checked.
        // WeChat Pay's real unified order also requires sign, notify_url and spbill_create_ip, and
        // it answers return_code FAIL when the signature does not match the merchant key.
        String[] need = {"appid", "mch_id", "nonce_str", "body", "out_trade_no", "total_fee", "trade_type"};
        StringBuilder missing = new StringBuilder();
        for (String k : need) {
            if (field(xml, k).isEmpty()) {
                missing.append(missing.length() > 0 ? "," : "").append(k);
            }
        }
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String out;
        if (missing.length() > 0) {
            out = "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[缺少参数" + missing
                    + "]]></return_msg></xml>";
        } else {
            // The prepay id here is made locally: "wx" plus the first 28 hex characters,
            // lowercased, of an HMAC over the trade number and a random nonce. The reply's sign is
            // the first 32 characters of another such HMAC. WeChat Pay issues the prepay id itself
            // and signs its reply with MD5 or HMAC-SHA256 over the sorted fields and the merchant
            // API key.
            String prepay = "wx" + sign(field(xml, "out_trade_no") + nonce).substring(0, 28).toLowerCase();
            out = "<xml><return_code><![CDATA[SUCCESS]]></return_code><return_msg><![CDATA[OK]]></return_msg>"
                    + "<appid><![CDATA[" + field(xml, "appid") + "]]></appid><mch_id><![CDATA[" + field(xml, "mch_id")
                    + "]]></mch_id><nonce_str><![CDATA[" + nonce + "]]></nonce_str><sign><![CDATA["
                    + sign(prepay + nonce).substring(0, 32) + "]]></sign><result_code><![CDATA[SUCCESS]]></result_code>"
                    + "<prepay_id><![CDATA[" + prepay + "]]></prepay_id><trade_type><![CDATA[" + field(xml, "trade_type")
                    + "]]></trade_type></xml>";
        }
        return BackendServer.Raw.text("text/xml; charset=UTF-8", out);
    }

    static String field(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }
}
