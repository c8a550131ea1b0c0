package backend;

import com.google.gson.JsonObject;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.reply;

/** Doctors: details in both shapes, lists, search, follows, work-time slots and visit times. */
final class DoctorApi {
    static final int PAGE = 10;

    private DoctorApi() {
    }

    static boolean signed(Row d) {
        return d.l("membership") == 1 || d.l("membership") == 2;
    }

    /** Takes no consultations at present (the "paused" list). */
    static boolean paused(Row d) {
        return d.l("onlineState") == 0 && d.l("phoneState") == 0 && d.l("addnumState") == 0;
    }

    static boolean matches(Row d, String kw) {
        return kw.isEmpty() || d.s("name").contains(kw) || d.s("attending").contains(kw)
                || d.s("officeHospital").contains(kw) || d.s("jobPosition").contains(kw);
    }

    static <T> List<T> page(List<T> all, String pageNum) {
        int p;
        try {
            p = Integer.parseInt(pageNum.trim());
        } catch (NumberFormatException e) {
            p = 0;
        }
        int from = Math.min(all.size(), Math.max(0, p) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static List<Row> sortedDoctors(Store st, Predicate<Row> p) {
        List<Row> ds = st.where(st.doctors, p);
        ds.sort((a, b) -> Long.compare(a.l("doctorOrder"), b.l("doctorOrder")));
        return ds;
    }

    static boolean hasIllness(Row d, String illnessSid) {
        Object ids = d.get("illnessSids");
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                if (Row.text(id).equals(illnessSid)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void register(BackendServer s) {
        Store st = s.store();

        s.on(SendConfig.GETDOCTORDETAILEINFOBYID, r -> {
            Row d = st.doctor(r.s("doctor_info_id"));
            return d == null ? fail("医生不存在") : ok(Shapes.doctorOld(st, d));
        });
        // SureTimeActivity reads code "1"; SendOrderActivity (which opens once the user's unpaid
        // consultation with this doctor exists) reads code "" as success.
        s.on(SendConfig.GETDOCTORSIMPLEINFOBYID, r -> {
            Row d = st.doctor(r.s("doctor_info_id"));
            if (d == null) {
                return fail("医生不存在");
            }
            Row t = st.tokens.get(r.s("token"));
            String uid = t == null ? "" : t.s("user_info_id");
            boolean paying = !uid.isEmpty() && !st.where(st.asks, a -> a.s("user_info_id").equals(uid)
                    && a.s("doctor_info_id").equals(d.s("doctorInfoId")) && a.l("pay_state") == 0
                    && a.l("info_type") != 0).isEmpty();
            return reply(paying ? "" : "1", "成功", Shapes.doctorOld(st, d));
        });
        s.on(SendConfig.GETDOCTORALLLIST, r -> {
            String type = r.s("type");
            String id = r.s("typeId");
            String kw = r.s("where");
            return ok(Shapes.doctorsOld(st, sortedDoctors(st, d -> matches(d, kw)
                    && (id.isEmpty() || (type.equals("1") ? hasIllness(d, id)
                    : d.s("officeId1").equals(id) || d.s("officeId2").equals(id) || d.s("officeId3").equals(id))))));
        });
        s.auth(SendConfig.GETUSERALLDOCTORLIST, r -> {
            List<Row> ds = new ArrayList<>();
            for (Row a : st.where(st.asks, a -> a.s("user_info_id").equals(r.s("user_info_id")))) {
                Row d = st.doctor(a.s("doctor_info_id"));
                if (d != null && !ds.contains(d)) {
                    ds.add(d);
                }
            }
            return ok(Shapes.doctorsOld(st, ds));
        });
        s.on(SendConfig.GETDOCTORHOME, r -> {
            Row d = st.doctor(r.s("doctorSid"));
            return d == null ? fail("医生不存在") : ok(Shapes.doctor(st, d));
        });
        // status "0000" (and data "1") means followed
        s.on(SendConfig.ISATTENTIONDOCTOR, r -> {
            Row u = st.user(r.s("userSid"));
            Row d = st.doctor(r.s("doctorSid"));
            boolean followed = u != null && d != null && !st.where(st.follows, f -> f.l("userSid") == u.l("sid")
                    && f.l("doctorSid") == d.l("sid")).isEmpty();
            JsonObject o = ok(followed ? "1" : "0");
            if (!followed) {
                o.addProperty("status", "0001");
                o.addProperty("msg", "未关注");
            }
            return o;
        });
        s.auth(SendConfig.ATTENTIONDOCTOR, r -> {
            Row u = st.user(r.s("userSid"));
            Row d = st.doctor(r.s("doctorSid"));
            if (u == null || d == null) {
                return fail("关注失败");
            }
            if (st.where(st.follows, f -> f.l("userSid") == u.l("sid") && f.l("doctorSid") == d.l("sid")).isEmpty()) {
                st.follows.add(Row.of("userSid", u.l("sid"), "doctorSid", d.l("sid"), "date", Store.now()));
            }
            return ok("关注成功");
        });
        s.auth(SendConfig.CANCLEATTENTIONDOCTOR, r -> {
            Row u = st.user(r.s("userSid"));
            Row d = st.doctor(r.s("doctorSid"));
            if (u == null || d == null) {
                return fail("取消关注失败");
            }
            st.follows.removeIf(f -> f.l("userSid") == u.l("sid") && f.l("doctorSid") == d.l("sid"));
            return ok("已取消关注");
        });
        s.auth(SendConfig.GETMYATTENTIONDOCTOR, r -> {
            Row u = st.user(r.s("userSid"));
            List<Row> ds = new ArrayList<>();
            for (Row f : st.follows) {
                Row d = u != null && f.l("userSid") == u.l("sid") ? st.find(st.doctors, "sid", f.l("doctorSid")) : null;
                if (d != null) {
                    ds.add(d);
                }
            }
            return ok(Shapes.doctors(st, ds));
        });
        s.auth(SendConfig.GETMYDOCTORLIST, r -> {
            Row u = st.user(r.s("userId"));
            List<Row> out = new ArrayList<>();
            for (Row a : st.asks) {
                Row d = st.doctor(a.s("doctor_info_id"));
                if (u == null || d == null || !a.s("user_info_id").equals(u.s("user_info_id"))) {
                    continue;
                }
                out.add(0, Row.of("askInfoId", a.s("ask_info_id"), "doctorId", d.s("doctorInfoId"),
                        "askContent", a.s("content"), "askPic", AskApi.firstPic(st, a), "doctorName", d.s("name"),
                        "askDate", a.s("info_date"), "doctorHxId", d.s("hxId"), "askType", a.l("info_type"),
                        "askState", a.l("info_finish"), "order", a.s("order_id"), "userState", a.s("pay_state"),
                        "evaluateState", a.l("is_evaluate"), "doctorSid", d.l("sid"), "doctorIcon", d.s("doctorIcon")));
            }
            return ok(out);
        });
        s.on(SendConfig.GETONLINEDOCTORLIST, r -> ok(Shapes.doctors(st, sortedDoctors(st, d -> d.l("onlineState") == 1))));
        s.on(SendConfig.GETPHONEDOCTORLIST, r -> ok(Shapes.doctors(st, sortedDoctors(st, d -> d.l("phoneState") == 1))));
        s.on(SendConfig.GETADDNUMDOCTORLIST, r -> ok(Shapes.doctors(st, sortedDoctors(st, d -> d.l("addnumState") == 1))));
        s.on(SendConfig.GETALLDOCTOR4_0, r -> ok(Shapes.doctors(st, sortedDoctors(st, d -> true))));
        s.on(SendConfig.GETHOMEDOCTOR4_0, r -> ok(Shapes.doctors(st, sortedDoctors(st, d -> d.s("isrecommend").equals("1")))));
        s.on(SendConfig.BJMLZY, r -> ok(Shapes.doctors(st, sortedDoctors(st, d -> d.l("membership") > 0))));
        s.on(SendConfig.GETBNBMMLZY, r -> ok(Shapes.doctors(st, sortedDoctors(st, d -> d.l("membership") > 0))));
        s.on(SendConfig.GETDOCTORLISTBYILLNESSID, r -> ok(Shapes.doctors(st, sortedDoctors(st, d -> hasIllness(d, r.s("id"))))));
        s.on(SendConfig.MOREDOCTOR, r -> ok(Shapes.doctors(st, page(sortedDoctors(st,
                d -> !paused(d) && matches(d, r.s("keyword"))), r.s("pageNum")))));
        s.on(SendConfig.MORENOSIGNDOCTOR, r -> ok(Shapes.doctors(st, page(sortedDoctors(st,
                d -> paused(d) && matches(d, r.s("keyword"))), r.s("pageNum")))));
        s.on(SendConfig.GETPHONEWORKTIME, r -> {
            Row d = st.doctor(r.s("doctor_info_id"));
            return d == null ? fail("医生不存在") : ok(workDays(st, d, st.phoneTimes, 2));
        });
        s.on(SendConfig.GETADDTIMEWORKTIME, r -> {
            Row d = st.doctor(r.s("doctor_info_id"));
            return d == null ? fail("医生不存在") : ok(workDays(st, d, st.addTimes, 3));
        });
        s.on(SendConfig.DOCTORVISITSTIME, r -> {
            Row d = st.doctor(r.s("doctorId"));
            if (d == null) {
                return fail("医生不存在");
            }
            Map<String, List<Row>> byHospital = new LinkedHashMap<>();
            for (Row v : st.where(st.visitTimes, v -> v.s("doctorInfoId").equals(d.s("doctorInfoId")))) {
                Row b = v.pick("doctorInfoId", "hospital", "timeInfo", "weekNum");
                b.put("hospitalSid", v.l("hospitalSid"));
                b.put("sid", v.l("sid"));
                byHospital.computeIfAbsent(v.s("hospital"), k -> new ArrayList<>()).add(b);
            }
            List<Row> out = new ArrayList<>();
            byHospital.forEach((h, l) -> out.add(Row.of("hospitalName", h, "timeList", l)));
            return ok(out);
        });
    }

    /**
     * The next seven days from tomorrow, each with the doctor's weekly slots of that weekday and
     * the places left after the consultations booked on them (askType 2 phone, 3 add-number).
     */
    static List<Row> workDays(Store st, Row d, List<Row> weekly, int askType) {
        List<Row> out = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            Date day = Shapes.dayFromToday(i);
            int w = Shapes.weekNum(day);
            String date = Shapes.day(day);
            List<Row> slots = new ArrayList<>();
            for (Row t : weekly) {
                if (!t.s("doctor_info_id").equals(d.s("doctorInfoId")) || t.l("week_num") != w) {
                    continue;
                }
                long booked = st.where(st.asks, a -> a.l("info_type") == askType && a.s("doctor_info_id").equals(d.s("doctorInfoId"))
                        && a.s("info_order_date").equals(date) && a.s("info_order_time").equals(t.s("time_info"))
                        && a.l("info_finish") != -1).size();
                long left = Math.max(0, t.l("all_num") - booked);
                Row slot = Row.of("all_num", t.s("all_num"), "doctor_info_id", d.s("doctorInfoId"),
                        "isCan", left > 0 ? "1" : "0", "left_num", String.valueOf(left), "this_date", date,
                        "time_info", t.s("time_info"), "week_num", Shapes.WEEK[w]);
                if (askType == 3) {
                    slot.put("hospital", t.s("hospital"));
                }
                slots.add(slot);
            }
            out.add(Row.of("ishave", slots.isEmpty() ? "0" : "1", "this_date", date, "this_week", Shapes.WEEK[w],
                    "detaileInfosList", slots));
        }
        return out;
    }
}
