package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Renders stored rows into the reply bean shapes the app parses (keys = the beans' field names). */
final class Shapes {
    static final String DATE = "yyyy-MM-dd HH:mm:ss";
    static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private Shapes() {
    }

    static String fmt(Date d) {
        return new SimpleDateFormat(DATE).format(d);
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    static Date parse(String s) {
        try {
            return new SimpleDateFormat(DATE).parse(s);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(s);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    /** Today at 00:00 plus the given days. */
    static Date dayFromToday(long days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, (int) days);
        return c.getTime();
    }

    /** 1 = Monday ... 7 = Sunday. */
    static int weekNum(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int w = c.get(Calendar.DAY_OF_WEEK) - 1;
        return w == 0 ? 7 : w;
    }

    static List<Row> tags(Store st, Row d) {
        List<Row> out = new ArrayList<>();
        for (Row t : st.where(st.tags, t -> t.l("doctorSid") == d.l("sid"))) {
            Row r = t.pick("tagName", "bgColor", "fontColor", "note");
            r.put("sid", t.l("sid"));
            r.put("doctorSid", t.l("doctorSid"));
            r.put("orderNum", t.l("orderNum"));
            out.add(r);
        }
        return out;
    }

    static List<Row> doctorIllnesses(Store st, Row d) {
        List<Row> out = new ArrayList<>();
        Object ids = d.get("illnessSids");
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                Row i = st.find(st.illnesses, "sid", id);
                if (i != null) {
                    out.add(illness(i));
                }
            }
        }
        return out;
    }

    static Row illness(Row i) {
        Row r = i.pick("summary", "causes", "cure", "diagnosis", "bodies", "checking", "complication", "prevent",
                "symptoms", "keshi", "illnessName", "pinyin", "symptomsDetail", "imageUrl");
        r.put("sid", i.l("sid"));
        r.put("officeSid", i.l("officeSid"));
        r.put("groupSid", i.l("groupSid"));
        return r;
    }

    /** Hospitals where the doctor holds outpatient sessions, or the doctor's own hospital. */
    static List<Row> doctorHospitals(Store st, Row d) {
        List<Row> out = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        for (Row o : st.outpatients) {
            if (o.l("doctorSid") == d.l("sid") && !seen.contains(o.l("drugshopId"))) {
                seen.add(o.l("drugshopId"));
            }
        }
        if (seen.isEmpty() && d.l("officeHospitalSid") > 0) {
            seen.add(d.l("officeHospitalSid"));
        }
        for (Long sid : seen) {
            Row h = st.find(st.hospitals, "sid", sid);
            if (h != null) {
                out.add(hospital(st, h));
            }
        }
        return out;
    }

    static List<Row> evaluations(Store st, Row d) {
        List<Row> out = new ArrayList<>();
        for (Row e : st.where(st.evaluations, e -> e.s("doctor_info_id").equals(d.s("doctorInfoId")))) {
            out.add(doctorEvaluate(e));
        }
        return out;
    }

    /** DoctorEvaluate (camelCase, level 1 good / 2 medium / 3 bad as posted). */
    static Row doctorEvaluate(Row e) {
        return Row.of("askInfoId", e.s("ask_info_id"), "doctorEvaluateContent", e.s("evaluate_content"),
                "doctorEvaluateDate", e.s("date"), "doctorEvaluateLevel", e.l("evaluate_level"),
                "doctorEvaluateName", e.s("user_name"), "doctorEvaluateType", e.l("evaluate_type"),
                "doctorInfoId", e.s("doctor_info_id"), "sid", e.l("sid"), "userInfoId", e.s("user_info_id"));
    }

    /** EvaluateInfoBean (snake_case, date as text). */
    static Row evaluateInfo(Store st, Row e) {
        Row u = st.user(e.s("user_info_id"));
        return Row.of("ask_info_id", e.s("ask_info_id"), "doctor_evaluate_content", e.s("evaluate_content"),
                "doctor_evaluate_date", e.s("date"), "doctor_evaluate_level", e.s("evaluate_level"),
                "doctor_evaluate_name", e.s("user_name"), "doctor_evaluate_type", e.s("evaluate_type"),
                "doctor_info_id", e.s("doctor_info_id"), "user_info_id", e.s("user_info_id"),
                "user_phone", u == null ? "" : maskPhone(u.s("phone_num")));
    }

    static String maskPhone(String p) {
        return p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p;
    }

    static long countAsks(Store st, Row d) {
        return st.where(st.asks, a -> a.s("doctor_info_id").equals(d.s("doctorInfoId")) && a.l("pay_state") == 1).size();
    }

    static long outpatientOrderCount(Store st, Row d) {
        long n = 0;
        for (Row o : st.outpatients) {
            if (o.l("doctorSid") == d.l("sid")) {
                n += booked(st, o);
            }
        }
        return n;
    }

    static long booked(Store st, Row outpatient) {
        return st.where(st.outpatientOrders, x -> x.l("outpatient_sid") == outpatient.l("sid")
                && x.l("order_state") != 2).size();
    }

    /** DoctorInfoBean (camelCase), with counts from the store. */
    static Row doctor(Store st, Row d) {
        Row r = d.pick("activateCode", "addnumMoney", "attending", "doctorIcon", "doctorInfoId", "doctorPhoto",
                "grade", "hxId", "introDes", "isrecommend", "jobPosition", "name", "officeHospital", "onlineMoney",
                "phoneMoney", "qrCode", "sex", "showImageUrl", "specialDes", "videoMoney");
        for (String k : new String[]{"addnumState", "age", "doctorOrder", "doctorType", "freeState", "guahaoState",
                "isvideo", "membership", "officeId1", "officeId2", "officeId3", "onlineState", "outpatientState",
                "phoneState", "serviceTime", "sid", "officeHospitalSid", "videoHospital"}) {
            r.put(k, d.l(k));
        }
        r.put("hxPassword", "");
        r.put("password", "");
        r.put("phone", "");
        r.put("outpatientMoney", d.d("outpatientMoney"));
        r.put("outpatientSourceMoney", d.d("outpatientSourceMoney"));
        r.put("attentionNum", (long) st.where(st.follows, f -> f.l("doctorSid") == d.l("sid")).size());
        r.put("evaluateNum", (long) st.where(st.evaluations, e -> e.s("doctor_info_id").equals(d.s("doctorInfoId"))).size());
        r.put("orderNum", countAsks(st, d));
        r.put("outpatientOrderNum", outpatientOrderCount(st, d));
        r.put("videoOrderNum", (long) st.where(st.videoOrders, v -> v.l("doctorSid") == d.l("sid") && v.l("payState") == 1).size());
        Row vh = st.find(st.hospitals, "sid", d.l("videoHospital"));
        r.put("videoHospitalName", vh == null ? "" : vh.s("drugshopName"));
        Row slot = st.find(st.videoSlots, "doctorSid", d.l("sid"));
        r.put("videoSid", slot == null ? 0L : slot.l("sid"));
        r.put("doctorTagsList", tags(st, d));
        r.put("doctorIllnessList", doctorIllnesses(st, d));
        r.put("hospitalList", doctorHospitals(st, d));
        r.put("evaluateList", evaluations(st, d));
        return r;
    }

    static List<Row> doctors(Store st, List<Row> ds) {
        List<Row> out = new ArrayList<>();
        for (Row d : ds) {
            out.add(doctor(st, d));
        }
        return out;
    }

    /** DoctorInfoBeanOld (snake_case, states as "0"/"1"). */
    static Row doctorOld(Store st, Row d) {
        long good = st.where(st.evaluations, e -> e.s("doctor_info_id").equals(d.s("doctorInfoId")) && e.l("evaluate_level") == 1).size();
        long all = st.where(st.evaluations, e -> e.s("doctor_info_id").equals(d.s("doctorInfoId"))).size();
        return Row.of("sid", d.s("sid"), "doctor_info_id", d.s("doctorInfoId"), "hx_id", d.s("hxId"),
                "name", d.s("name"), "sex", d.s("sex"), "age", d.s("age"), "job_position", d.s("jobPosition"),
                "office_hospital", d.s("officeHospital"), "phone", "", "password", "", "special_des", d.s("specialDes"),
                "grade", d.s("grade"), "online_state", d.s("onlineState"), "phone_state", d.s("phoneState"),
                "addnum_state", d.s("addnumState"), "online_money", d.s("onlineMoney"), "phone_money", d.s("phoneMoney"),
                "addnum_money", d.s("addnumMoney"), "intro_des", d.s("introDes"), "doctor_icon", d.s("doctorIcon"),
                "doctor_photo", d.s("doctorPhoto"), "office_id_1", d.s("officeId1"), "office_id_2", d.s("officeId2"),
                "office_id_3", d.s("officeId3"), "allordernum", String.valueOf(countAsks(st, d)),
                "rating", all == 0 ? "100" : String.valueOf(good * 100 / all), "qrCode", d.s("qrCode"),
                "user_state", d.l("onlineState") == 1 || d.l("phoneState") == 1 || d.l("addnumState") == 1 ? "1" : "0");
    }

    static List<Row> doctorsOld(Store st, List<Row> ds) {
        List<Row> out = new ArrayList<>();
        for (Row d : ds) {
            out.add(doctorOld(st, d));
        }
        return out;
    }

    /** NewDrugShopInfo, with the number of doctors holding sessions there and the claims made there. */
    static Row hospital(Store st, Row h) {
        Row r = h.pick("drugshopName", "drugshopIcon", "drugshopId", "rating", "drugshopAddress", "drugshopPhone",
                "latitude", "longitude", "level", "healthType", "medicareCode", "locationPic", "remark",
                "recommendPic", "introduction");
        r.put("sid", h.l("sid"));
        r.put("isHealth", h.l("isHealth"));
        r.put("isOutpatient", h.l("isOutpatient"));
        List<Long> docs = new ArrayList<>();
        for (Row o : st.outpatients) {
            if (o.l("drugshopId") == h.l("sid") && !docs.contains(o.l("doctorSid"))) {
                docs.add(o.l("doctorSid"));
            }
        }
        r.put("doctornum", (long) docs.size());
        r.put("baoxiaoOrderNum", (long) st.where(st.bxOrders, b -> b.l("hospitalSid") == h.l("sid")).size());
        return r;
    }

    static List<Row> hospitals(Store st, List<Row> hs) {
        List<Row> out = new ArrayList<>();
        for (Row h : hs) {
            out.add(hospital(st, h));
        }
        return out;
    }

    /** OurDrugStoreInfoBean. */
    static Row drugStore(Row h) {
        return Row.of("drugshop_id", h.s("drugshopId"), "sid", h.l("sid"), "drugshop_name", h.s("drugshopName"),
                "drugshop_icon", h.s("drugshopIcon"), "drugshop_address", h.s("drugshopAddress"),
                "medicalinsurance_code", h.s("medicareCode"), "drugshop_phone", h.s("drugshopPhone"),
                "remark", h.s("remark"));
    }

    static Date outpatientDate(Row o) {
        return dayFromToday(o.l("dayOffset"));
    }

    /** Booking opens openDays before the session and closes at 18:00 the day before. */
    static Date bookingStart(Row o) {
        return new Date(outpatientDate(o).getTime() - o.l("openDays") * 86400000L);
    }

    static Date bookingEnd(Row o) {
        return new Date(outpatientDate(o).getTime() - 6 * 3600000L);
    }

    /** OutPatientInfo2_0; startInterval/endInterval are the milliseconds until booking opens/closes. */
    static Row outpatient(Store st, Row o) {
        Row d = st.find(st.doctors, "sid", o.l("doctorSid"));
        Row h = st.find(st.hospitals, "sid", o.l("drugshopId"));
        long now = System.currentTimeMillis();
        Row r = Row.of("sid", o.l("sid"), "drugshopId", o.l("drugshopId"), "outpatientDate", fmt(outpatientDate(o)),
                "startInterval", String.valueOf(Math.max(0, bookingStart(o).getTime() - now)),
                "endInterval", String.valueOf(Math.max(0, bookingEnd(o).getTime() - now)),
                "outpatientTime", o.s("outpatientTime"), "startDate", fmt(bookingStart(o)), "endDate", fmt(bookingEnd(o)),
                "name", d == null ? "" : d.s("name"), "specialNeed", o.l("specialNeed"), "specialDes", o.s("specialDes"),
                "officeHospital", d == null ? "" : d.s("officeHospital"), "maxNum", o.l("maxNum"), "minNum", o.l("minNum"),
                "leftNum", Math.max(0, o.l("maxNum") - booked(st, o)), "jobPosition", d == null ? "" : d.s("jobPosition"),
                "latitude", h == null ? "" : h.s("latitude"), "longitude", h == null ? "" : h.s("longitude"),
                "drugshopName", h == null ? "" : h.s("drugshopName"), "price", money(o.d("price")), "distance", "",
                "orderNum", booked(st, o), "medicareCode", h == null ? "" : h.s("medicareCode"),
                "originalPrice", money(o.d("originalPrice")), "doctorId", d == null ? "" : d.s("doctorInfoId"),
                "doctorSid", o.l("doctorSid"), "doctorIcon", d == null ? "" : d.s("doctorIcon"));
        List<Row> labels = new ArrayList<>();
        Object ls = o.get("labels");
        if (ls instanceof List) {
            for (Object l : (List<?>) ls) {
                Row lr = new Row();
                lr.putAll((java.util.Map<String, Object>) l);
                labels.add(Row.of("labelName", lr.s("labelName"), "labelColor", lr.s("labelColor"), "outpatientSid", o.l("sid")));
            }
        }
        r.put("labelInfos", labels);
        r.put("doctorTagsList", d == null ? new ArrayList<>() : tags(st, d));
        return r;
    }

    /** A price as the server's decimal column gives it, two places ("0.00", "30.00"). */
    static java.math.BigDecimal money(double v) {
        return java.math.BigDecimal.valueOf(v).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** Sessions still ahead, soonest first. */
    static List<Row> outpatients(Store st, List<Row> os) {
        List<Row> sorted = new ArrayList<>(os);
        sorted.removeIf(o -> o.l("dayOffset") < 0);
        sorted.sort((a, b) -> Long.compare(a.l("dayOffset"), b.l("dayOffset")));
        List<Row> out = new ArrayList<>();
        for (Row o : sorted) {
            out.add(outpatient(st, o));
        }
        return out;
    }

    /** OutpatientHomeBean: a doctor with outpatient sessions. */
    static Row outpatientHome(Store st, Row d) {
        List<Row> sessions = st.where(st.outpatients, o -> o.l("doctorSid") == d.l("sid"));
        sessions.sort((a, b) -> Long.compare(a.l("dayOffset"), b.l("dayOffset")));
        List<Long> hs = new ArrayList<>();
        for (Row o : sessions) {
            if (!hs.contains(o.l("drugshopId"))) {
                hs.add(o.l("drugshopId"));
            }
        }
        String next = sessions.isEmpty() ? "" : day(outpatientDate(sessions.get(0))) + " "
                + WEEK[weekNum(outpatientDate(sessions.get(0)))] + " " + sessions.get(0).s("outpatientTime");
        return Row.of("doctorSid", d.l("sid"), "doctorName", d.s("name"), "doctorId", d.s("doctorInfoId"),
                "jobPosition", d.s("jobPosition"), "hospitalName", d.s("officeHospital"), "attending", d.s("attending"),
                "doctorIcon", d.s("doctorIcon"), "serviceTime", d.l("serviceTime"),
                "outpatientOrderNum", outpatientOrderCount(st, d), "outpatientTime", next,
                "hospitalAllnum", (long) hs.size(), "doctorTagsList", tags(st, d));
    }
}
