package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.config.SendConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.GSON;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/** Outpatient and video orders, case records and own prescriptions, drug orders and treatment schemes, addresses. */
final class OrderApi {
    private OrderApi() {
    }

    static Row order(Store st, String orderId) {
        return st.find(st.outpatientOrders, "orderId", orderId);
    }

    /**
     * MyOutPatientOrderListBean. Stored order_state: 0 awaiting payment, 1 booked, 2 cancelled. The screens' orderState:
     * 1 unpaid, 2 paid, 7 paid at the hospital (pay platform 3); state 0 while the booking stands, 1 once cancelled.
     */
    static Row outpatientOrderBean(Store st, Row x) {
        Row o = st.find(st.outpatients, "sid", x.l("outpatient_sid"));
        Row v = o == null ? new Row() : Shapes.outpatient(st, o);
        Row h = o == null ? null : st.find(st.hospitals, "sid", o.l("drugshopId"));
        return Row.of("outpatientSid", x.l("outpatient_sid"), "orderId", x.s("orderId"), "drugshopId", v.l("drugshopId"),
                "name", v.s("name"), "doctorIcon", v.s("doctorIcon"), "jobPosition", v.s("jobPosition"),
                "officeHospital", v.s("officeHospital"), "outpatientDate", v.s("outpatientDate"), "endDate", v.s("endDate"),
                "outpatientTime", v.s("outpatientTime"), "orderState", x.l("pay_state") != 1 ? 1 : x.l("pay_platform") == 3 ? 7 : 2,
                "latitude", v.s("latitude"),
                "longitude", v.s("longitude"), "drugshopName", v.s("drugshopName"), "price", Shapes.money(x.d("money")),
                "originalPrice", Shapes.money(v.d("originalPrice")), "minNum", v.l("minNum"), "specialDes", v.s("specialDes"),
                "qrCode", x.s("qrCode"), "state", x.l("order_state") == 2 ? 1 : 0, "payPlatform", x.l("pay_platform"),
                "medicareCode", h == null ? "" : h.s("medicareCode"), "orderNum", x.l("queueNum"));
    }

    /** A case record (kind "out": outpatient case keyed by orderId; kind "pre": own prescription). */
    static Row saveCase(Store st, Req r, Row c) {
        for (String k : new String[]{"caseInfo", "clinicHospital", "drugTreatment", "otherTreatment"}) {
            c.put(k, r.s(k));
        }
        List<Row> pics = new ArrayList<>();
        for (int type = 0; type < 3; type++) {
            List<String> names = new ArrayList<>();
            for (String n : r.s("image" + (type + 1)).split(",")) {
                if (!n.trim().isEmpty()) {
                    names.add(n.trim());
                }
            }
            names.addAll(r.files(AskApi.PIC_FIELDS[type]));
            for (String n : names) {
                pics.add(Row.of("type", type, "imageUrl", n));
            }
        }
        c.put("pics", pics);
        String voice = AskApi.voice(r);
        c.put("caseVoice", voice);
        c.put("date", Store.now());
        return c;
    }

    @SuppressWarnings("unchecked")
    static List<Row> casePics(Row c) {
        Object p = c.get("pics");
        return p instanceof List ? (List<Row>) p : new ArrayList<>();
    }

    static Row userCase(Store st, Row c) {
        Row u = st.user(c.s("userId"));
        return Row.of("userIcon", u == null ? "" : u.s("user_icon"), "userName", u == null ? "" : u.s("nickname"),
                "name", u == null ? "" : u.s("nickname"), "sex", u == null ? "" : u.s("sex"),
                "age", u == null ? 0L : u.l("age"));
    }

    static List<Row> cureSchemeInfos(Store st, List<Row> schemes) {
        List<Row> out = new ArrayList<>();
        for (Row c : schemes) {
            Row shop = CatalogApi.hospital(st, c.s("hospital_sid"));
            Row x = c.pick("all_money", "ask_diagnose", "ask_info_id", "doctor_info_id", "ask_remark",
                    "curescheme_info_id", "info_date", "user_relation_id", "user_info_id");
            x.put("childInfos", c.get("childInfos") == null ? new ArrayList<>() : c.get("childInfos"));
            x.put("drugShopInfo", shop == null ? null : Shapes.drugStore(shop));
            out.add(x);
        }
        return out;
    }

    /** code/data for the handler classes, errorcode and a top-level "curescheme" array for the inline loopj handler. */
    static JsonObject cureReply(List<Row> infos) {
        JsonObject o = ok(infos);
        o.add("curescheme", GSON.toJsonTree(infos).getAsJsonArray());
        return o;
    }

    static String money(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static void register(BackendServer s) {
        Store st = s.store();

        // ---- outpatient orders ----
        s.auth(SendConfig.INSERTOUTPATIENTORDER, r -> {
            Row u = st.user(r.s("userId"));
            Row o = st.find(st.outpatients, "sid", r.s("outpatient_sid"));
            if (u == null || o == null) {
                return fail("门诊不存在");
            }
            long now = System.currentTimeMillis();
            if (now < Shapes.bookingStart(o).getTime() || now > Shapes.bookingEnd(o).getTime()) {
                return fail("当前不在预约时间内");
            }
            if (!st.where(st.outpatientOrders, x -> x.s("userId").equals(u.s("user_info_id"))
                    && x.l("outpatient_sid") == o.l("sid") && x.l("order_state") != 2).isEmpty()) {
                return ok("0");
            }
            if (Shapes.booked(st, o) >= o.l("maxNum")) {
                return ok("1");
            }
            String orderId = st.newOrderId();
            boolean free = o.d("price") <= 0;
            st.outpatientOrders.add(Row.of("sid", st.nextSid(), "orderId", orderId, "userId", u.s("user_info_id"),
                    "outpatient_sid", o.l("sid"), "pay_platform", r.i("pay_platform", 0), "money", o.d("price"),
                    "order_state", free ? 1 : 0, "pay_state", free ? 1 : 0, "queueNum", Shapes.booked(st, o) + 1,
                    "qrCode", "OP" + orderId, "created", Store.now()));
            return ok(orderId);
        });
        s.auth(SendConfig.UPDATEOUTPATIENTPAYSTATE, r -> {
            Row x = order(st, r.s("orderId"));
            if (x == null) {
                return fail("订单不存在");
            }
            x.put("pay_state", r.i("pay_state", 0));
            if (r.s("pay_state").equals("1")) {
                x.put("order_state", 1);
            }
            return ok("");
        });
        s.auth(SendConfig.GETOUTPATIENTORDERLIST, r -> {
            Row u = st.user(r.s("userId"));
            List<Row> out = new ArrayList<>();
            for (Row x : st.outpatientOrders) {
                if (u != null && x.s("userId").equals(u.s("user_info_id")) && x.l("order_state") != 2) {
                    out.add(0, outpatientOrderBean(st, x));
                }
            }
            return ok(out);
        });
        s.auth(SendConfig.GETOUTPATIENTORDERDETAILE, r -> {
            Row x = order(st, r.s("orderID"));
            return x == null ? fail("订单不存在") : ok(outpatientOrderBean(st, x));
        });
        s.auth(SendConfig.CNACLEOUTPATIENTORDER, r -> {
            Row x = order(st, r.s("orderId"));
            if (x == null) {
                return fail("订单不存在");
            }
            if (x.l("order_state") == 2) {
                return fail("订单已取消");
            }
            x.put("order_state", 2);
            return ok("取消成功");
        });
        s.auth(SendConfig.UPLOADOUTCASE, r -> uploadOutCase(st, r));
        s.auth(SendConfig.UPLOADOUTCASEFILE, r -> uploadOutCase(st, r));
        s.auth(SendConfig.GETOUTCASEINFO, r -> {
            Row c = st.where(st.cases, x -> x.s("kind").equals("out") && x.s("orderId").equals(r.s("orderId")))
                    .stream().findFirst().orElse(null);
            if (c == null) {
                return fail("暂无病历");
            }
            Row b = userCase(st, c);
            List<Row> pics = new ArrayList<>();
            for (Row p : casePics(c)) {
                pics.add(Row.of("type", p.l("type"), "orderSid", c.l("orderSid"), "userId", c.s("userId"), "imageUrl", p.s("imageUrl")));
            }
            return ok(Row.of("age", b.l("age"), "caseInfo", c.s("caseInfo"), "caseVoice", c.s("caseVoice"),
                    "clinicHospital", c.s("clinicHospital"), "drugTreatment", c.s("drugTreatment"),
                    "otherTreatment", c.s("otherTreatment"), "sex", b.s("sex"), "userIcon", b.s("userIcon"),
                    "userName", b.s("userName"), "picList", pics));
        });
        s.auth(SendConfig.HOSPITALAPPLY, r -> {
            if (r.s("hospitalName").isEmpty()) {
                return fail("请输入医院名称");
            }
            st.hospitalApplies.add(Row.of("sid", st.nextSid(), "hospitalName", r.s("hospitalName"),
                    "hospitalPhone", r.s("hospitalPhone"), "hospitalAddress", r.s("hospitalAddress"),
                    "hospitalContactName", r.s("hospitalContactName"), "longitude", r.s("longitude"),
                    "latitude", r.s("latitude"), "userId", r.s("userId"), "created", Store.now()));
            return ok("申请已提交");
        });

        // ---- video consultations: slot sid * 100 + day index identifies one date of a weekly slot ----
        s.on(SendConfig.DOCTORVIDEODATELIST, r -> {
            Row d = st.doctor(r.s("doctorSid"));
            List<Row> out = new ArrayList<>();
            for (int i = 1; i <= 14 && d != null; i++) {
                Date day = Shapes.dayFromToday(i);
                for (Row v : st.where(st.videoSlots, v -> v.l("doctorSid") == d.l("sid") && v.l("week_num") == Shapes.weekNum(day))) {
                    out.add(Row.of("sid", v.l("sid") * 100 + i, "videoDate", Shapes.fmt(day), "timeInfo", v.s("timeInfo"),
                            "money", v.s("money")));
                }
            }
            return ok(out);
        });
        // the coming days holding any video slot ("yyyy-MM-dd,周X"), and the doctors holding one on a day
        s.on(SendConfig.VIDEODATE, r -> {
            List<String> out = new ArrayList<>();
            for (int i = 1; i <= 14; i++) {
                Date day = Shapes.dayFromToday(i);
                if (st.find(st.videoSlots, "week_num", Shapes.weekNum(day)) != null) {
                    out.add(Shapes.day(day) + "," + Shapes.WEEK[Shapes.weekNum(day)]);
                }
            }
            return ok(out);
        });
        s.on(SendConfig.DOCTORVIDEOLIST, r -> {
            List<Row> out = new ArrayList<>();
            for (int i = 1; i <= 14; i++) {
                Date day = Shapes.dayFromToday(i);
                if (!Shapes.day(day).equals(r.s("videoDate"))) {
                    continue;
                }
                for (Row v : st.where(st.videoSlots, v -> v.l("week_num") == Shapes.weekNum(day))) {
                    Row d = st.find(st.doctors, "sid", v.l("doctorSid"));
                    if (d != null && d.l("isvideo") == 1) {
                        Row x = Shapes.doctor(st, d);
                        x.put("videoSid", v.l("sid") * 100 + i);
                        x.put("videoMoney", v.s("money"));
                        out.add(x);
                    }
                }
            }
            return ok(out);
        });
        s.auth(SendConfig.SENDVIDEOORDER, r -> {
            Row u = st.user(r.s("userId"));
            long id = Long.parseLong(r.s("videoSid").isEmpty() ? "0" : r.s("videoSid"));
            Row v = st.find(st.videoSlots, "sid", id / 100);
            if (u == null || v == null || id % 100 < 1) {
                return fail("视频时段不存在");
            }
            Date day = Shapes.dayFromToday(id % 100);
            String date = Shapes.fmt(day);
            List<Row> same = st.where(st.videoOrders, x -> x.l("slotSid") == v.l("sid") && x.s("videoDate").equals(date) && x.l("state") != 2);
            if (same.stream().anyMatch(x -> x.s("userId").equals(u.s("user_info_id")))) {
                return ok("1");
            }
            if (same.size() >= Math.max(1, v.l("maxNum"))) {
                return fail("该时段已约满");
            }
            Row h = st.find(st.hospitals, "sid", r.s("toHospitalSid"));
            String orderId = st.newOrderId();
            st.videoOrders.add(Row.of("orderSid", st.nextSid(), "orderId", orderId, "userId", u.s("user_info_id"),
                    "slotSid", v.l("sid"), "videoSid", id, "doctorSid", v.l("doctorSid"), "money", v.s("money"),
                    "videoDate", date, "videoTime", v.s("timeInfo"), "toHospitalSid", r.s("toHospitalSid"),
                    "userToHospital", h == null ? "" : h.s("drugshopName"), "state", 0, "payState", 0, "payType", "",
                    "created", Store.now()));
            return ok(orderId);
        });
        s.auth(SendConfig.UPDATEVIDEOORDERSTATE, r -> {
            Row x = st.find(st.videoOrders, "orderId", r.s("orderId"));
            if (x == null) {
                return fail("订单不存在");
            }
            x.put("payState", r.i("payState", 0));
            x.put("payType", r.s("payType"));
            if (r.s("payState").equals("1")) {
                x.put("state", 1);
            }
            return ok("");
        });
        // isFinish "1": sessions already past, otherwise the coming ones
        s.auth(SendConfig.GETVIDEOORDERLIST, r -> {
            Row u = st.user(r.s("userId"));
            String today = Shapes.fmt(Shapes.dayFromToday(0));
            List<Row> out = new ArrayList<>();
            for (Row x : st.videoOrders) {
                if (u == null || !x.s("userId").equals(u.s("user_info_id"))
                        || (x.s("videoDate").compareTo(today) < 0) != r.s("isFinish").equals("1")) {
                    continue;
                }
                Row d = st.find(st.doctors, "sid", x.l("doctorSid"));
                out.add(0, Row.of("orderSid", x.l("orderSid"), "orderId", x.s("orderId"), "money", x.s("money"),
                        "doctorIcon", d == null ? "" : d.s("doctorIcon"), "doctorName", d == null ? "" : d.s("name"),
                        "state", x.l("state"), "payState", x.l("payState"), "videoTime", x.s("videoTime"),
                        "videoDate", x.s("videoDate"), "userToHospital", x.s("userToHospital")));
            }
            return ok(out);
        });

        // the case of a paid video order (its case text, drugs and photos are recorded on the order, staff-side)
        s.auth(SendConfig.GETVIDEOCASEINFO, r -> {
            Row v = st.find(st.videoOrders, "orderSid", r.s("caseSid"));
            if (v == null) {
                return fail("病历不存在");
            }
            Row b = userCase(st, v);
            List<Row> pics = new ArrayList<>();
            for (Object p : v.get("pics") instanceof List ? (List<?>) v.get("pics") : new ArrayList<>()) {
                pics.add(Row.of("videoSid", v.l("videoSid"), "pic", Row.text(p)));
            }
            return ok(Row.of("caseSid", v.l("orderSid"), "videoSid", v.l("videoSid"), "age", b.l("age"),
                    "caseInfo", v.s("caseInfo"), "userIcon", b.s("userIcon"), "drugInfo", v.s("drugInfo"),
                    "name", b.s("name"), "sex", b.s("sex"), "picList", pics));
        });

        // ---- own prescriptions and the prescription overview ----
        s.auth(SendConfig.UPLOADPRESCRIPTION, r -> uploadPrescription(st, r));
        s.auth(SendConfig.UPLOADPRESCRIPTIONFILE, r -> uploadPrescription(st, r));
        s.auth(SendConfig.UPDATEPRESCRIPTION, r -> updatePrescription(st, r));
        s.auth(SendConfig.UPDATEPRESCRIPTIONFILE, r -> updatePrescription(st, r));
        s.auth(SendConfig.MYPRESCRIPTIONINFO, r -> {
            Row c = prescription(st, r.s("prescriptionId"));
            if (c == null) {
                return fail("处方不存在");
            }
            Row b = userCase(st, c);
            List<Row> pics = new ArrayList<>();
            for (Row p : casePics(c)) {
                pics.add(Row.of("ask_info_id", c.s("prescriptionId"), "type", p.l("type"), "user_ask_pic", p.s("imageUrl")));
            }
            return ok(Row.of("prescriptionId", c.s("prescriptionId"), "userId", c.s("userId"),
                    "clinicHospital", c.s("clinicHospital"), "sex", b.s("sex"), "picList", pics, "isdelete", c.l("isdelete"),
                    "caseVoice", c.s("caseVoice"), "otherTreatment", c.s("otherTreatment"), "userIcon", b.s("userIcon"),
                    "drugTreatment", c.s("drugTreatment"), "name", b.s("name"), "age", b.l("age"), "caseInfo", c.s("caseInfo")));
        });
        s.auth(SendConfig.DELETEMYPRESCRIPTIONINFO, r -> {
            Row c = prescription(st, r.s("prescriptionId"));
            if (c == null) {
                return fail("处方不存在");
            }
            c.put("isdelete", 1);
            return ok("删除成功");
        });
        // consultations (1 online, 2 phone), outpatient cases (4) and own prescriptions (6), newest first
        s.auth(SendConfig.PRESCRIPTIONMANGER, r -> {
            Row u = st.user(r.s("userId"));
            List<Row> out = new ArrayList<>();
            if (u != null) {
                String uid = u.s("user_info_id");
                for (Row a : st.where(st.asks, a -> a.s("user_info_id").equals(uid) && a.l("pay_state") == 1
                        && (a.l("info_type") == 1 || a.l("info_type") == 2))) {
                    Row d = st.doctor(a.s("doctor_info_id"));
                    out.add(Row.of("askId", a.s("ask_info_id"), "doctorId", a.s("doctor_info_id"),
                            "doctorIcon", d == null ? "" : d.s("doctorIcon"), "doctorName", d == null ? "" : d.s("name"),
                            "infoDate", a.s("info_date"), "doctorSid", d == null ? "" : d.s("sid"), "userState", a.s("pay_state"),
                            "infoType", a.l("info_type"), "askPic", AskApi.firstPic(st, a), "askContent", a.s("content"),
                            "infoFinish", a.s("info_finish"), "doctorHxId", d == null ? "" : d.s("hxId")));
                }
                for (Row c : st.where(st.cases, c -> c.s("userId").equals(uid) && c.l("isdelete") == 0)) {
                    boolean out4 = c.s("kind").equals("out");
                    Row x = out4 ? order(st, c.s("orderId")) : null;
                    Row o = x == null ? null : st.find(st.outpatients, "sid", x.l("outpatient_sid"));
                    Row d = o == null ? null : st.find(st.doctors, "sid", o.l("doctorSid"));
                    List<Row> pics = casePics(c);
                    out.add(Row.of("askId", out4 ? c.s("orderId") : c.s("prescriptionId"),
                            "doctorId", d == null ? "" : d.s("doctorInfoId"), "doctorIcon", d == null ? "" : d.s("doctorIcon"),
                            "doctorName", d == null ? "" : d.s("name"), "infoDate", c.s("date"),
                            "doctorSid", d == null ? "" : d.s("sid"), "userState", "1", "infoType", out4 ? 4 : 6,
                            "askPic", pics.isEmpty() ? "" : pics.get(0).s("imageUrl"), "askContent", c.s("caseInfo"),
                            "infoFinish", "1", "doctorHxId", d == null ? "" : d.s("hxId")));
                }
                for (Row v : st.where(st.videoOrders, v -> v.s("userId").equals(uid) && v.l("payState") == 1)) {
                    Row d = st.find(st.doctors, "sid", v.l("doctorSid"));
                    out.add(Row.of("askId", v.s("orderSid"), "doctorId", d == null ? "" : d.s("doctorInfoId"),
                            "doctorIcon", d == null ? "" : d.s("doctorIcon"), "doctorName", d == null ? "" : d.s("name"),
                            "infoDate", v.s("created"), "doctorSid", v.s("doctorSid"), "userState", "1", "infoType", 7,
                            "askPic", "", "askContent", v.s("caseInfo"), "infoFinish", "1", "doctorHxId", d == null ? "" : d.s("hxId")));
                }
            }
            out.sort((a, b) -> b.s("infoDate").compareTo(a.s("infoDate")));
            return ok(DoctorApi.page(out, r.s("pageNum")));
        });
        // doctors that hold case records of the user (from consultations)
        s.auth(SendConfig.GETUSERLISTBYDOCTORID, r -> {
            List<Row> out = new ArrayList<>();
            for (Row d : st.doctors) {
                List<Row> asks = st.where(st.asks, a -> a.s("user_info_id").equals(r.s("user_id"))
                        && a.s("doctor_info_id").equals(d.s("doctorInfoId")) && a.l("pay_state") == 1);
                if (!asks.isEmpty()) {
                    String max = asks.stream().map(a -> a.s("info_date")).max(String::compareTo).orElse("");
                    out.add(Row.of("user_icon", d.s("doctorIcon"), "name", d.s("name"), "office_hospital", d.s("officeHospital"),
                            "job_position", d.s("jobPosition"), "max_date", max, "doctor_id", d.s("doctorInfoId")));
                }
            }
            return ok(out);
        });
        s.auth(SendConfig.GETUSERCASESDETAILE, r -> {
            List<Row> out = new ArrayList<>();
            for (Row a : st.where(st.asks, a -> a.s("user_info_id").equals(r.s("user_id"))
                    && a.s("doctor_info_id").equals(r.s("doctor_id")) && a.l("pay_state") == 1)) {
                List<String> pics = new ArrayList<>();
                for (Row p : AskApi.pics(st, a)) {
                    pics.add(p.s("user_ask_pic"));
                }
                out.add(0, Row.of("ask_id", a.s("ask_info_id"), "cases_date", a.s("info_date"), "pic", pics,
                        "remark", a.s("content"), "sid", a.l("sid"), "type", a.s("info_type")));
            }
            return ok(out);
        });

        // ---- treatment schemes (written by doctors; rows of store.cureSchemes) and drug orders ----
        s.auth(SendConfig.GETCURESCHEMELISTBYUSERID, r -> ok(cureList(st, r, false)));
        s.auth(SendConfig.GETDRUGORDER, r -> ok(cureList(st, r, true)));
        s.auth(SendConfig.GETCURESCHEMEINFOBYID, r -> cureReply(cureSchemeInfos(st,
                st.where(st.cureSchemes, c -> c.s("curescheme_info_id").equals(r.s("curescheme_info_id"))))));
        s.auth(SendConfig.GETDRUGORDERINFOBYID, r -> {
            Row o = st.find(st.orders, "order_id", r.s("curescheme_info_id"));
            return cureReply(o == null ? new ArrayList<>() : cureSchemeInfos(st, List.of(o)));
        });
        s.auth(SendConfig.GETDRUGLISTBYASKINFOID, r -> ok(cureList(st, r, false)));
        s.auth(SendConfig.GETDRUGNUMBYASKINFOID, r -> ok(String.valueOf(st.where(st.cureSchemes,
                c -> c.s("ask_info_id").equals(r.s("ask_info_id"))).size())));
        s.auth(SendConfig.INSERTHEALTHORDER, r -> {
            Row c = st.find(st.cureSchemes, "curescheme_info_id", r.s("cureId"));
            List<Row> drugs;
            try {
                drugs = GSON.fromJson(r.s("durgList"), new TypeToken<List<Row>>() {
                }.getType());
            } catch (RuntimeException e) {
                drugs = null;
            }
            if (drugs == null || drugs.isEmpty()) {
                return fail("请选择药品");
            }
            st.orders.add(newDrugOrder(st, r, c, drugs, "1"));
            if (c != null) {
                c.put("drug_state", "1");
            }
            return ok("下单成功");
        });
        s.on(SendConfig.JWORDER, r -> checkoutPage(s, r));
        s.on(SendConfig.PAYJWORDER, r -> {
            Row o = st.find(st.orders, "order_id", r.s("orderId"));
            if (o == null) {
                return BackendServer.Raw.text("text/html; charset=UTF-8", page("订单不存在", "<p>订单不存在。</p>"));
            }
            o.put("order_state", "1");
            return BackendServer.Raw.text("text/html; charset=UTF-8", page("订单已提交",
                    "<p>订单号：" + esc(o.s("order_id")) + "</p><p>订单已提交，请到药房取药时付款。</p>"));
        });

        // ---- addresses ----
        s.auth(SendConfig.GETALLMYADDRESSLIST, r -> {
            List<Row> out = new ArrayList<>();
            for (Row a : st.where(st.addresses, a -> a.s("user_info_id").equals(r.s("user_info_id")))) {
                out.add(a.pick("myaddress_id", "myaddress_info", "user_info_id"));
            }
            return ok(out);
        });
        s.auth(SendConfig.INSERTMYADDRESS, r -> {
            if (st.user(r.s("user_info_id")) == null) {
                return fail("用户不存在");
            }
            if (r.s("myaddress_info").isEmpty()) {
                return fail("请输入地址");
            }
            st.addresses.add(Row.of("myaddress_id", st.newId(), "myaddress_info", r.s("myaddress_info"),
                    "user_info_id", r.s("user_info_id")));
            return ok("添加成功");
        });
        s.auth(SendConfig.DELETEMYADDRESS, r -> {
            Row a = st.find(st.addresses, "myaddress_id", r.s("myaddress_id"));
            if (a == null) {
                return fail("地址不存在");
            }
            st.addresses.remove(a);
            return ok("删除成功");
        });
    }

    static Object uploadOutCase(Store st, Req r) {
        Row x = order(st, r.s("orderId"));
        if (x == null) {
            return fail("订单不存在");
        }
        if (r.s("caseInfo").isEmpty()) {
            return fail("请填写病情描述");
        }
        Row c = st.where(st.cases, k -> k.s("kind").equals("out") && k.s("orderId").equals(x.s("orderId")))
                .stream().findFirst().orElse(null);
        if (c == null) {
            c = Row.of("sid", st.nextSid(), "kind", "out", "orderId", x.s("orderId"), "orderSid", x.l("sid"),
                    "userId", x.s("userId"), "isdelete", 0);
            st.cases.add(c);
        }
        saveCase(st, r, c);
        return ok("上传成功");
    }

    static Row prescription(Store st, String id) {
        Row c = st.find(st.cases, "prescriptionId", id);
        return c == null || c.l("isdelete") == 1 ? null : c;
    }

    static Object uploadPrescription(Store st, Req r) {
        Row u = st.user(r.s("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.s("caseInfo").isEmpty()) {
            return fail("请填写病情描述");
        }
        Row c = Row.of("sid", st.nextSid(), "kind", "pre", "prescriptionId", st.newId(), "userId", u.s("user_info_id"),
                "isdelete", 0);
        st.cases.add(saveCase(st, r, c));
        return ok("上传成功");
    }

    static Object updatePrescription(Store st, Req r) {
        Row c = prescription(st, r.s("prescriptionId"));
        if (c == null) {
            return fail("处方不存在");
        }
        if (r.s("caseInfo").isEmpty()) {
            return fail("请填写病情描述");
        }
        saveCase(st, r, c);
        return ok("保存成功");
    }

    /** CureSchemeListBean rows: the user's treatment schemes (drugOrders=false) or drug orders, filtered by cure_state/ask. */
    static List<Row> cureList(Store st, Req r, boolean drugOrders) {
        List<Row> out = new ArrayList<>();
        List<Row> src = drugOrders ? st.orders : st.cureSchemes;
        for (Row c : src) {
            if (!r.s("user_info_id").isEmpty() && !c.s("user_info_id").equals(r.s("user_info_id"))) {
                continue;
            }
            if (!r.s("ask_info_id").isEmpty() && !c.s("ask_info_id").equals(r.s("ask_info_id"))) {
                continue;
            }
            if (!r.s("cure_state").isEmpty() && !drugOrders && !c.s("drug_state").equals(r.s("cure_state"))) {
                continue;
            }
            Row d = st.doctor(c.s("doctor_info_id"));
            out.add(0, Row.of("ask_info_id", c.s("ask_info_id"), "cure_type", c.s("cure_type"),
                    "curescheme_info_id", c.s("curescheme_info_id"), "doctor_icon", d == null ? "" : d.s("doctorIcon"),
                    "doctor_info_id", c.s("doctor_info_id"), "doctor_job_position", d == null ? "" : d.s("jobPosition"),
                    "doctor_name", d == null ? "" : d.s("name"), "doctor_office_hospital", d == null ? "" : d.s("officeHospital"),
                    "drug_state", c.s("drug_state"), "indo_date", c.s("info_date"), "info_content", c.s("ask_diagnose"),
                    "info_type", c.s("info_type"), "order_id", c.s("order_id"), "order_state", c.s("order_state")));
        }
        return out;
    }

    static Row newDrugOrder(Store st, Req r, Row scheme, List<Row> drugs, String platform) {
        double total = 0;
        for (Row d : drugs) {
            total += d.d("drug_money") * Math.max(1, d.d("drug_num"));
        }
        return Row.of("order_id", st.newOrderId(), "user_info_id", r.s("userId"), "user_relation_id", r.s("user_relation_id"),
                "doctor_info_id", r.s("doctorId"), "curescheme_info_id", r.s("cureId"), "ask_remark", r.s("remark"),
                "cure_type", r.s("cureType"), "childInfos", drugs, "platform", r.s("platform").isEmpty() ? platform : r.s("platform"),
                "info_type", r.s("info_type"), "hospital_sid", r.s("hospital_sid"), "ask_diagnose", r.s("diagnosis"),
                "ask_info_id", scheme == null ? "" : scheme.s("ask_info_id"), "all_money", money(total),
                "drug_state", "1", "order_state", "0", "info_date", Store.now());
    }

    /** The self-pay checkout page the app opens in a WebView with the drug-order form. */
    static Object checkoutPage(BackendServer s, Req r) {
        Store st = s.store();
        List<Row> drugs;
        try {
            drugs = GSON.fromJson(r.s("durgList"), new TypeToken<List<Row>>() {
            }.getType());
        } catch (RuntimeException e) {
            drugs = null;
        }
        String html;
        if (st.user(r.s("userId")) == null || drugs == null || drugs.isEmpty()) {
            html = page("结算", "<p>订单信息不完整，请返回重试。</p>");
        } else {
            Row c = st.find(st.cureSchemes, "curescheme_info_id", r.s("cureId"));
            Row o = newDrugOrder(st, r, c, drugs, "2");
            st.orders.add(o);
            StringBuilder rows = new StringBuilder();
            for (Row d : drugs) {
                rows.append("<tr><td>").append(esc(d.s("drug_name"))).append("</td><td>").append(esc(d.s("drug_num")))
                        .append(esc(d.s("drug_unit"))).append("</td><td>").append(esc(d.s("drug_money"))).append("</td></tr>");
            }
            html = page("结算", "<p>订单号：" + esc(o.s("order_id")) + "</p><table><tr><th>药品</th><th>数量</th><th>单价</th></tr>"
                    + rows + "</table><p>合计：￥" + esc(o.s("all_money")) + "</p>"
                    + "<form method=\"post\" action=\"" + s.headUrl() + SendConfig.PAYJWORDER + "\">"
                    + "<input type=\"hidden\" name=\"orderId\" value=\"" + esc(o.s("order_id")) + "\"/>"
                    + "<button type=\"submit\">提交订单</button></form>");
        }
        return BackendServer.Raw.text("text/html; charset=UTF-8", html);
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
