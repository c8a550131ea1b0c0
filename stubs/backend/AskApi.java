/*
 * Registers consultation handlers on a BackendServer over the shared Store: free questions, paid
 * online, phone and add-number asks, their pictures and voice, payment, chat lists and history,
 * and evaluations. insertAsk checks the user, the doctor and that service's state. For phone and
 * add-number asks it also needs a date and time slot from DoctorApi.workDays whose isCan is "1".
 * It then stores the ask unpaid, with its pictures in askPics keyed by the ask id. pay marks the
 * ask paid and can use up one coupon owned by the same user. judgePay gives "0" when the doctor is
 * absent or has closed the service, "2" after a day and "1" otherwise. Lists built with add(0, …)
 * put the most recently stored row first.
 */
package backend;

import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Consultations (info_type 0 free question, 1 online, 2 phone, 3 add-number), their pictures and
 * voice, payment state, chat history and evaluations.
 */
final class AskApi {
    static final String[] PIC_FIELDS = {"imageInfoKey", "imageDrugKey", "imageCheckKey"};

    private AskApi() {
    }

    static String firstPic(Store st, Row a) {
        Row p = st.find(st.askPics, "ask_info_id", a.s("ask_info_id"));
        return p == null ? "" : p.s("user_ask_pic");
    }

    static List<Row> pics(Store st, Row a) {
        List<Row> out = new ArrayList<>();
        for (Row p : st.where(st.askPics, p -> p.s("ask_info_id").equals(a.s("ask_info_id")))) {
            out.add(Row.of("ask_info_id", p.s("ask_info_id"), "type", p.l("type"), "user_ask_pic", p.s("user_ask_pic")));
        }
        return out;
    }

    /** The patient of a consultation: the relation it was asked for, or the user. */
    static Row patient(Store st, Row a) {
        Row rel = a.s("user_relation_id").isEmpty() ? null : st.find(st.relations, "user_relation_id", a.s("user_relation_id"));
        if (rel != null) {
            return Row.of("name", rel.s("name"), "sex", rel.s("sex"), "age", rel.s("age"),
                    "icon", rel.s("user_relation_icon"), "hx_id", rel.s("hx_id"));
        }
        Row u = st.user(a.s("user_info_id"));
        return u == null ? Row.of("name", "", "sex", "", "age", "", "icon", "", "hx_id", "")
                : Row.of("name", u.s("nickname"), "sex", u.s("sex"), "age", u.s("age"), "icon", u.s("user_icon"), "hx_id", u.s("hx_id"));
    }

    /** Pictures named in image1..3 (already uploaded, comma-joined) and uploaded now under the three file fields. */
    static void savePics(Store st, Req r, String askId) {
        for (int type = 0; type < 3; type++) {
            List<String> names = new ArrayList<>();
            for (String n : r.s("image" + (type + 1)).split(",")) {
                if (!n.trim().isEmpty()) {
                    names.add(n.trim());
                }
            }
            names.addAll(r.files(PIC_FIELDS[type]));
            for (String n : names) {
                st.askPics.add(Row.of("ask_info_id", askId, "type", type, "user_ask_pic", n));
            }
        }
    }

    static String voice(Req r) {
        List<String> v = r.files("voiceKey");
        return v.isEmpty() ? r.s("voice") : v.get(0);
    }

    /** Stores a paid-for consultation (types 1..3) and answers "orderId,askInfoId". */
    static Object insertAsk(Store st, Req r, int type) {
        Row u = st.user(r.s("user_info_id"));
        Row d = st.doctor(r.s("doctor_info_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (d == null) {
            return fail("医生不存在");
        }
        if ((type == 1 ? d.l("onlineState") : type == 2 ? d.l("phoneState") : d.l("addnumState")) != 1) {
            return fail("该医生已暂停此项服务");
        }
        if (r.s("ask_content").isEmpty()) {
            return fail("请填写病情描述");
        }
        String week = type == 2 ? r.s("onPoneWeek") : type == 3 ? r.s("addTimeWeek") : "";
        String date = type == 2 ? r.s("onPhoneDate") : type == 3 ? r.s("addTimeDate") : "";
        String time = type == 2 ? r.s("onPhoneTimeOrder") : type == 3 ? r.s("addTimeInfo") : "";
        if (type != 1) {
            List<Row> weekly = type == 2 ? st.phoneTimes : st.addTimes;
            Row slot = null;
            for (Row day : DoctorApi.workDays(st, d, weekly, type)) {
                for (Object o : (List<?>) day.get("detaileInfosList")) {
                    Row x = (Row) o;
                    if (x.s("this_date").equals(date) && x.s("time_info").equals(time)) {
                        slot = x;
                    }
                }
            }
            if (slot == null) {
                return fail("请选择预约时间");
            }
            if (!slot.s("isCan").equals("1")) {
                return fail("该时段已约满");
            }
        }
        String askId = st.newId();
        String orderId = st.newOrderId();
        String money = type == 1 ? d.s("onlineMoney") : type == 2 ? d.s("phoneMoney") : d.s("addnumMoney");
        st.asks.add(Row.of("sid", st.nextSid(), "ask_info_id", askId, "order_id", orderId, "info_type", type,
                "user_info_id", u.s("user_info_id"), "user_relation_id", r.s("user_relation_id"),
                "doctor_info_id", d.s("doctorInfoId"), "content", r.s("ask_content"), "voice", voice(r),
                "clinic_hospital", r.s("clinic_hospital"), "drug_treatment", r.s("drug_treatment"),
                "other_treatment", r.s("other_treatment"), "money", money, "pay_type", r.s("pay_type"),
                "pay_state", 0, "coupons_sid", "", "info_order_week", week, "info_order_date", date,
                "info_order_time", time, "publics", 0, "info_finish", 0, "is_evaluate", 0,
                "info_date", Store.now(), "last_date", Store.now()));
        savePics(st, r, askId);
        return ok(orderId + "," + askId);
    }

    static Object insertFree(Store st, Req r) {
        Row u = st.user(r.s("user_info_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.s("ask_content").isEmpty()) {
            return fail("请填写问题描述");
        }
        String askId = st.newId();
        st.asks.add(Row.of("sid", st.nextSid(), "ask_info_id", askId, "order_id", st.newOrderId(), "info_type", 0,
                "user_info_id", u.s("user_info_id"), "user_relation_id", r.s("user_relation_id"),
                "doctor_info_id", "", "content", r.s("ask_content"), "voice", "", "clinic_hospital", "",
                "drug_treatment", "", "other_treatment", "", "money", "0", "pay_type", "", "pay_state", 1,
                "coupons_sid", "", "info_order_week", "", "info_order_date", "", "info_order_time", "",
                "publics", r.s("publics").equals("1") ? 1 : 0, "info_finish", 0, "is_evaluate", 0,
                "info_date", Store.now(), "last_date", Store.now()));
        for (String f : r.files("file")) {
            st.askPics.add(Row.of("ask_info_id", askId, "type", 0, "user_ask_pic", f));
        }
        return ok("提交成功");
    }

    /**
     * The user's paid consultations and outpatient visits, grouped by doctor (RepeatAskBean lists),
     * newest first. Infotype 1 online, 2 phone, 4 outpatient (askId is the order id, askContent its case), 5 add-number.
     */
    static List<List<Row>> repeatAsks(Store st, String userId) {
        List<Row> items = new ArrayList<>();
        for (Row a : st.where(st.asks, a -> a.s("user_info_id").equals(userId) && a.l("pay_state") == 1 && a.l("info_type") > 0)) {
            long type = a.l("info_type");
            items.add(repeatAsk(st.doctor(a.s("doctor_info_id")), a.s("ask_info_id"), a.l("sid"), type == 3 ? "5" : String.valueOf(type),
                    (int) a.l("info_finish"), a.s("content"), a.s("info_date")));
        }
        for (Row x : st.where(st.outpatientOrders, x -> x.s("userId").equals(userId) && x.l("pay_state") == 1 && x.l("order_state") != 2)) {
            Row o = st.find(st.outpatients, "sid", x.l("outpatient_sid"));
            Row c = st.where(st.cases, k -> k.s("kind").equals("out") && k.s("orderId").equals(x.s("orderId"))).stream().findFirst().orElse(null);
            items.add(repeatAsk(o == null ? null : st.doctor(o.s("doctorSid")), x.s("orderId"), x.l("sid"), "4", 2,
                    c == null ? "" : c.s("caseInfo"), x.s("created")));
        }
        items.removeIf(i -> i.get("doctorId") == null);
        items.sort((a, b) -> b.s("infoDate").compareTo(a.s("infoDate")));
        Map<String, List<Row>> groups = new LinkedHashMap<>();
        for (Row i : items) {
            groups.computeIfAbsent(i.s("doctorId"), k -> new ArrayList<>()).add(i);
        }
        return new ArrayList<>(groups.values());
    }

    static Row repeatAsk(Row d, String askId, long askSid, String type, int finish, String content, String date) {
        if (d == null) {
            return Row.of("doctorId", null);
        }
        return Row.of("askId", askId, "askSid", askSid, "infoType", type, "infoFinish", finish, "askContent", content,
                "infoDate", date, "askPic", "", "doctorId", d.s("doctorInfoId"), "doctorSid", d.l("sid"),
                "doctorName", d.s("name"), "doctorIcon", d.s("doctorIcon"), "doctorHxId", d.s("hxId"),
                "doctorState", d.s("onlineState"), "onlineState", d.l("onlineState"), "onlineMoney", d.s("onlineMoney"),
                "phoneState", d.l("phoneState"), "phoneMoney", d.s("phoneMoney"));
    }

    /** Marks a consultation paid (payType "100": free or by coupon), using up the coupon if one is given. */
    static Object pay(Store st, Req r, int type) {
        Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
        if (a == null || a.l("info_type") != type) {
            return fail("订单不存在");
        }
        if (a.l("pay_state") == 1) {
            return ok("已支付");
        }
        if (!r.s("couponsSid").isEmpty()) {
            Row c = st.find(st.coupons, "sid", r.s("couponsSid"));
            if (c == null || c.l("isUsed") == 1 || !c.s("user_info_id").equals(a.s("user_info_id"))) {
                return fail("优惠券不可用");
            }
            c.put("isUsed", 1);
            a.put("coupons_sid", c.s("sid"));
        }
        a.put("pay_type", r.s("payType"));
        a.put("pay_state", 1);
        a.put("pay_date", Store.now());
        return ok("支付成功");
    }

    /** "1" can pay, "0" the doctor closed the service, "2" the order is older than a day. */
    static Object judgePay(Store st, Req r, int type) {
        Row a = st.find(st.asks, "order_id", r.s("orderId"));
        if (a == null) {
            a = st.find(st.asks, "ask_info_id", r.s("orderId"));
        }
        if (a == null || a.l("info_type") != type) {
            return fail("订单不存在");
        }
        Row d = st.doctor(a.s("doctor_info_id"));
        if (d == null || (type == 1 ? d.l("onlineState") : d.l("phoneState")) != 1) {
            return ok("0");
        }
        Date created = Shapes.parse(a.s("info_date"));
        return ok(created != null && System.currentTimeMillis() - created.getTime() > 86400000L ? "2" : "1");
    }

    static Row freeAsk3(Store st, Row a) {
        Row d = st.doctor(a.s("doctor_info_id"));
        Row rc = recommendedDoctor(st, a.s("content"));
        Row p = patient(st, a);
        return Row.of("askInfoId", a.s("ask_info_id"), "askPic", firstPic(st, a), "askSid", a.l("sid"),
                "doctorHxId", d == null ? "" : d.s("hxId"), "doctorIcon", d == null ? "" : d.s("doctorIcon"),
                "doctorInfoId", d == null ? "" : d.s("doctorInfoId"), "doctorName", d == null ? "" : d.s("name"),
                "doctorSid", d == null ? 0L : d.l("sid"), "doctorState", d == null ? "0" : "1",
                "infoDate", a.s("info_date"), "infoFinish", a.l("info_finish"), "infoState", a.l("pay_state"),
                "isevaluate", a.l("is_evaluate"), "lastDate", a.s("last_date"), "outDoctorName", "",
                "publics", a.l("publics"), "rcCountArticles", (long) CatalogApi.articlesFor(st, a.s("content")).size(),
                "rcCountDoctors", rc == null ? 0L : 1L, "rcDoctorId", rc == null ? "" : rc.s("doctorInfoId"),
                "rcDoctorSid", rc == null ? 0L : rc.l("sid"), "rcKeywords", keywords(st, a.s("content")),
                "userIllnessContent", a.s("content"), "userInfoId", a.s("user_info_id"), "userName", p.s("name"));
    }

    /** Illness names that occur in the text, space-separated. */
    static String keywords(Store st, String text) {
        StringBuilder sb = new StringBuilder();
        for (Row i : st.illnesses) {
            if (text.contains(i.s("illnessName"))) {
                sb.append(sb.length() > 0 ? " " : "").append(i.s("illnessName"));
            }
        }
        return sb.toString();
    }

    static Row recommendedDoctor(Store st, String text) {
        for (Row i : st.illnesses) {
            if (text.contains(i.s("illnessName"))) {
                for (Row d : DoctorApi.sortedDoctors(st, d -> !DoctorApi.paused(d))) {
                    if (DoctorApi.hasIllness(d, i.s("sid"))) {
                        return d;
                    }
                }
            }
        }
        return null;
    }

    static void register(BackendServer s) {
        Store st = s.store();

        s.auth(SendConfig.UPLOADASKINFO, r -> insertFree(st, r));
        s.auth(SendConfig.UPLOADASKINFOS, r -> insertFree(st, r));
        s.auth(SendConfig.INSERTONLINEASKINFO, r -> insertAsk(st, r, 1));
        s.auth(SendConfig.INSERTONLINEASKINFOPICNEW, r -> insertAsk(st, r, 1));
        s.auth(SendConfig.INSERTONPHONEASKINFO, r -> insertAsk(st, r, 2));
        s.auth(SendConfig.INSERTONPHONEASKINFOPICNEW, r -> insertAsk(st, r, 2));
        s.auth(SendConfig.INSERTONADDTIMEASKINFO, r -> insertAsk(st, r, 3));
        s.auth(SendConfig.INSERTONADDTIMEASKINFOPIC, r -> insertAsk(st, r, 3));
        s.auth(SendConfig.UPDATEPAYINFOFORONLINE, r -> pay(st, r, 1));
        s.auth(SendConfig.UPDATEPAYINFOFORPHONE, r -> pay(st, r, 2));
        s.auth(SendConfig.UPDATEPAYINFOFORADDTIME, r -> pay(st, r, 3));
        s.auth(SendConfig.JUDGEPAYONLINE, r -> judgePay(st, r, 1));
        s.auth(SendConfig.JUDGEPAYONPHONE, r -> judgePay(st, r, 2));
        s.auth(SendConfig.REPEATASKLIST, r -> ok(repeatAsks(st, r.s("userId"))));

        s.auth(SendConfig.GETONLINEDETAILEINFOBYID, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
            if (a == null) {
                return fail("问诊不存在");
            }
            Row p = patient(st, a);
            return ok(Row.of("age", p.s("age"), "ask_info_id", a.s("ask_info_id"), "content", a.s("content"),
                    "hx_id", p.s("hx_id"), "icon_Url", p.s("icon"), "info_money", a.s("money"),
                    "info_state", a.s("pay_state"), "info_type", a.s("info_type"), "infodate", a.s("info_date"),
                    "name", p.s("name"), "order", a.s("order_id"), "picUrl", pics(st, a), "sex", p.s("sex"),
                    "user_info_id", a.s("user_info_id"), "user_relation_id", a.s("user_relation_id"),
                    "voiceUrl", a.s("voice")));
        });
        s.auth(SendConfig.GETONLINEDETAILEINFOBYIDNEW, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
            if (a == null) {
                return fail("问诊不存在");
            }
            Row p = patient(st, a);
            return ok(Row.of("drugTreatment", a.s("drug_treatment"), "clinicHospital", a.s("clinic_hospital"),
                    "otherTreatment", a.s("other_treatment"), "age", p.l("age"), "userIcon", p.s("icon"),
                    "sex", p.s("sex"), "name", p.s("name"), "hxId", p.s("hx_id"), "onlineInfoState", a.l("pay_state"),
                    "onlineAskInfoId", a.s("ask_info_id"), "onlineUserInfoId", a.s("user_info_id"),
                    "onlineUserRelationId", a.s("user_relation_id"), "onlineDoctorInfoId", a.s("doctor_info_id"),
                    "onlineUserIllnessContent", a.s("content"), "onlineUserIllnessVoice", a.s("voice"),
                    "onlineInfoDate", a.s("info_date"), "onlineInfoFinish", a.l("info_finish"),
                    "onlineInfoType", a.l("info_type"), "picList", pics(st, a)));
        });
        s.auth(SendConfig.GETONPHONEDETAILEINFOBYID, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
            if (a == null) {
                return fail("问诊不存在");
            }
            Row p = patient(st, a);
            return ok(Row.of("ask_info_id", a.s("ask_info_id"), "content", a.s("content"), "voiceUrl", a.s("voice"),
                    "picUrl", pics(st, a), "infodate", a.s("info_date"), "info_state", a.s("pay_state"),
                    "info_type", a.s("info_type"), "user_relation_id", a.s("user_relation_id"),
                    "user_info_id", a.s("user_info_id"), "icon_Url", p.s("icon"), "age", p.s("age"), "name", p.s("name"),
                    "hx_id", p.s("hx_id"), "sex", p.s("sex"), "drug_treatment", a.s("drug_treatment"),
                    "clinic_hospital", a.s("clinic_hospital"), "other_treatment", a.s("other_treatment"),
                    "info_money", a.s("money"), "info_order_date", a.s("info_order_date"),
                    "info_order_time", a.s("info_order_time"), "info_order_week", a.s("info_order_week")));
        });
        s.auth(SendConfig.GETONADDNUMDETAILEINFOBYID, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
            if (a == null) {
                return fail("问诊不存在");
            }
            Row p = patient(st, a);
            return ok(Row.of("ask_info_id", a.s("ask_info_id"), "info_type", a.s("info_type"), "info_money", a.s("money"),
                    "info_state", a.s("pay_state"), "picUrl", pics(st, a), "content", a.s("content"),
                    "voiceUrl", a.s("voice"), "infodate", a.s("info_date"), "info_order_time", a.s("info_order_time"),
                    "info_order_date", a.s("info_order_date"), "info_order_week", a.s("info_order_week"),
                    "user_info_id", a.s("user_info_id"), "name", p.s("name"), "icon_Url", p.s("icon"),
                    "user_relation_id", a.s("user_relation_id"), "hx_id", p.s("hx_id"), "age", p.s("age"), "sex", p.s("sex")));
        });
        s.auth(SendConfig.GETCHATDOCTORLIST, r -> {
            List<Row> out = new ArrayList<>();
            for (Row a : st.asks) {
                Row d = st.doctor(a.s("doctor_info_id"));
                if (d == null || !a.s("user_info_id").equals(r.s("user_info_id")) || a.l("pay_state") != 1
                        || (!r.s("user_relation_id").isEmpty() && !a.s("user_relation_id").equals(r.s("user_relation_id")))) {
                    continue;
                }
                out.add(0, Row.of("ask_info_id", a.s("ask_info_id"), "ask_pic", firstPic(st, a), "doctor_hx_id", d.s("hxId"),
                        "doctor_icon", d.s("doctorIcon"), "doctor_info_id", d.s("doctorInfoId"),
                        "doctor_job_position", d.s("jobPosition"), "doctor_name", d.s("name"), "info_content", a.s("content"),
                        "info_date", a.s("info_date"), "info_isfinish", a.s("info_finish"), "info_type", a.s("info_type"),
                        "order", a.s("order_id"), "user_info_id", a.s("user_info_id"), "user_relation_id", a.s("user_relation_id")));
            }
            return ok(out);
        });
        s.auth(SendConfig.FREEASKMY, r -> {
            Row u = st.user(r.s("userId"));
            List<Row> out = new ArrayList<>();
            for (Row a : st.asks) {
                if (u != null && a.l("info_type") == 0 && a.s("user_info_id").equals(u.s("user_info_id"))) {
                    out.add(0, freeAsk3(st, a));
                }
            }
            return ok(out);
        });
        s.on(SendConfig.FREEASKALL, r -> {
            List<Row> all = new ArrayList<>();
            for (Row a : st.asks) {
                if (a.l("info_type") == 0 && a.l("publics") == 1) {
                    all.add(0, freeAsk3(st, a));
                }
            }
            return ok(DoctorApi.page(all, r.s("pageNum")));
        });
        s.auth(SendConfig.UPDATEFREEASKPUBLIC, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("askId"));
            if (a == null || a.l("info_type") != 0) {
                return fail("问题不存在");
            }
            boolean pub = r.s("ispublic").equals("1");
            a.put("publics", pub ? 1 : 0);
            return ok(pub ? "已设为公开" : "已设为私密");
        });
        s.auth(SendConfig.GETINFOISFINISH, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
            return a == null ? fail("问诊不存在") : ok(a.s("info_finish"));
        });

        // chat history kept with a consultation (rows in the MessageLocationBean shape)
        s.auth(SendConfig.HXMESSAGEINFO, r -> {
            List<Row> out = new ArrayList<>();
            for (Row m : st.where(st.messages, m -> m.s("ask_info_id").equals(r.s("askInfoId")))) {
                out.add(Row.of("uuid", m.s("uuid"), "chat_type", m.s("chat_type"), "msg_content", m.s("msg_msg"),
                        "msg_type", m.s("msg_type"), "msg_url", m.s("msg_url"), "msg_thumb", m.s("msg_thumb"),
                        "msg_length", m.s("msg_length"), "msg_secret", m.s("msg_secret"), "_timestamp", m.s("timestamp"),
                        "msg_id", m.s("msg_id"), "type", m.s("hx_type"), "user_relation_id", m.s("user_relation_id"),
                        "created", m.s("created"), "_from", m.s("from"), "modified", m.s("modified"),
                        "msg_filename", m.s("msg_filename"), "user_info_id", m.s("user_info_id"),
                        "doctor_info_id", m.s("doctor_info_id"), "ask_info_id", m.s("ask_info_id"), "_to", m.s("to")));
            }
            return ok(out);
        });
        // ChatActivity parses this as the doctor (DoctorInfoBeanOld)
        s.auth(SendConfig.USERICON, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("askId"));
            Row d = a == null ? null : st.doctor(a.s("doctor_info_id"));
            return d == null ? fail("问诊不存在") : ok(Shapes.doctorOld(st, d));
        });
        // the patient's avatar name
        s.auth(SendConfig.GETDOCTORCHATINFO, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
            return a == null ? fail("问诊不存在") : ok(patient(st, a).s("icon"));
        });

        s.auth(SendConfig.INSERTEVALUATE, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
            if (a == null) {
                return fail("问诊不存在");
            }
            if (a.l("is_evaluate") == 1) {
                return fail("您已评价过");
            }
            if (r.s("evaluate_level").isEmpty()) {
                return fail("请选择评价");
            }
            st.evaluations.add(Row.of("sid", st.nextSid(), "ask_info_id", a.s("ask_info_id"),
                    "user_info_id", r.s("user_info_id"), "doctor_info_id", r.any("doctor_info_id").isEmpty()
                            ? a.s("doctor_info_id") : r.s("doctor_info_id"),
                    "user_name", r.s("user_name"), "evaluate_content", r.s("evaluate_content"),
                    "evaluate_type", r.s("evaluate_type").isEmpty() ? a.s("info_type") : r.s("evaluate_type"),
                    "evaluate_level", r.i("evaluate_level", 0), "date", Store.now()));
            a.put("is_evaluate", 1);
            return ok("评价成功");
        });
        s.on(SendConfig.GETALLEVALUATEBYDOCTORID, r -> {
            String level = r.s("level");
            List<Row> out = new ArrayList<>();
            for (Row e : st.where(st.evaluations, e -> e.s("doctor_info_id").equals(r.s("doctor_info_id"))
                    && (!level.matches("[123]") || e.s("evaluate_level").equals(level)))) {
                out.add(0, Shapes.evaluateInfo(st, e));
            }
            return ok(out);
        });
        s.on(SendConfig.GETEVALUATENUM, r -> {
            long[] n = new long[3];
            for (Row e : st.where(st.evaluations, e -> e.s("doctor_info_id").equals(r.s("doctor_info_id")))) {
                n[(int) Math.max(0, Math.min(2, e.l("evaluate_level") - 1))]++;
            }
            return ok(n[0] + "," + n[1] + "," + n[2]);
        });
        // level "1" good, "2" medium, "3" bad, anything else all
        s.on(SendConfig.EVALUATE, r -> {
            Row d = st.doctor(r.s("doctorId"));
            int level = r.i("level", 0);
            List<Row> out = new ArrayList<>();
            for (Row e : st.evaluations) {
                if (d != null && e.s("doctor_info_id").equals(d.s("doctorInfoId")) && (level < 1 || level > 3 || e.l("evaluate_level") == level)) {
                    out.add(0, Shapes.doctorEvaluate(e));
                }
            }
            return ok(out);
        });
        s.auth(SendConfig.GETASKINFOISEVALUATEFORFREE, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
            return a == null ? fail("问诊不存在") : ok(a.s("is_evaluate"));
        });
        s.auth(SendConfig.GETASKINFOISEVALUATEFORONLINE, r -> {
            Row a = st.find(st.asks, "ask_info_id", r.s("ask_info_id"));
            return a == null ? fail("问诊不存在") : ok(a.s("is_evaluate"));
        });
    }
}
