package backend;

import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/** Catalogue reads: ads, home lists, hospitals and outpatient sessions, drugs, illnesses, search, articles, services, version. */
final class CatalogApi {
    private CatalogApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();

        // type 0: splash ads, type 1: home banner
        s.on(SendConfig.GETHOMEADLIST, r -> {
            List<Row> out = new ArrayList<>();
            List<Row> ads = st.where(st.ads, a -> a.s("type").equals(r.s("type").isEmpty() ? "0" : r.s("type")));
            ads.sort((a, b) -> Long.compare(a.l("orderNum"), b.l("orderNum")));
            for (Row a : ads) {
                Row x = a.pick("imageUrl", "note");
                x.put("orderNum", a.l("orderNum"));
                x.put("event", a.l("event"));
                x.put("url", s.link(a.s("url")));
                out.add(x);
            }
            return ok(out);
        });
        // doctors marked recommended that hold outpatient sessions
        s.on(SendConfig.HOMERECOMMENDEDDOCTOR, r -> {
            List<Row> out = new ArrayList<>();
            for (Row d : st.where(st.doctors, d -> d.s("isrecommend").equals("1"))) {
                if (st.find(st.outpatients, "doctorSid", d.l("sid")) != null) {
                    out.add(Shapes.outpatientHome(st, d));
                }
            }
            return ok(out);
        });
        s.on(SendConfig.HOMEHOSPITAL, r ->
                ok(Shapes.hospitals(st, st.where(st.hospitals, h -> h.l("isHome") == 1))));

        // hospitals and outpatient sessions
        s.on(SendConfig.OUTPATIENT, r -> ok(Shapes.outpatients(st, st.outpatients)));
        s.on(SendConfig.GETOUTPATIENTLISTNEW, r -> ok(Shapes.outpatients(st, st.outpatients)));
        s.on(SendConfig.OUTPATIENTDOCTOR, r -> ok(Shapes.outpatients(st, st.where(st.outpatients,
                o -> o.s("drugshopId").equals(r.s("doctorId"))))));
        s.on(SendConfig.OUTPATIENTTIME, r -> {
            Row d = st.doctor(r.s("doctorId"));
            return ok(Shapes.outpatients(st, st.where(st.outpatients, o -> d != null && o.l("doctorSid") == d.l("sid")
                    && (r.s("hospitalSid").isEmpty() || o.s("drugshopId").equals(r.s("hospitalSid"))))));
        });
        // the doctor's sessions grouped per hospital, the groups in the order of their soonest session
        s.on(SendConfig.GETOUTPATIENTLISTBYDOCTORID, r -> {
            Row d = st.doctor(r.s("doctorId"));
            java.util.Map<Long, List<Row>> groups = new java.util.LinkedHashMap<>();
            for (Row o : Shapes.outpatients(st, st.where(st.outpatients, o -> d != null && o.l("doctorSid") == d.l("sid")))) {
                groups.computeIfAbsent(o.l("drugshopId"), k -> new ArrayList<>()).add(o);
            }
            return ok(new ArrayList<>(groups.values()));
        });
        s.on(SendConfig.GETOUTPATIENTLEFTTIME, r -> {
            Row o = st.find(st.outpatients, "sid", r.s("outpatientSid"));
            if (o == null) {
                return fail("门诊不存在");
            }
            Row x = Shapes.outpatient(st, o);
            return ok(x.s("startInterval") + "," + x.s("endInterval"));
        });
        s.on(SendConfig.OUTPATIENTHOSPITALS, r -> ok(Shapes.hospitals(st, st.where(st.hospitals, h -> h.l("isOutpatient") == 1))));
        s.on(SendConfig.ALLHOSPITALS, r -> ok(Shapes.hospitals(st, st.where(st.hospitals, h -> h.l("isCooperation") == 1
                && (r.s("param").isEmpty() || h.s("drugshopName").contains(r.s("param")) || h.s("drugshopAddress").contains(r.s("param")))))));
        s.on(SendConfig.ALLHOSPITALDOCTORS, r -> ok(Shapes.doctors(st, DoctorApi.page(doctorsAt(st, r.s("hospitalSid")), r.s("page")))));
        s.on(SendConfig.GETOUTDOCTORLIST, r -> ok(Shapes.doctors(st, doctorsAt(st, r.s("hospitalSid")))));
        s.on(SendConfig.HOMEMOREDOCTOR, r -> {
            List<Row> out = new ArrayList<>();
            for (Row d : DoctorApi.sortedDoctors(st, d -> st.find(st.outpatients, "doctorSid", d.l("sid")) != null)) {
                out.add(Shapes.outpatientHome(st, d));
            }
            return ok(DoctorApi.page(out, r.s("pageNum")));
        });
        s.on(SendConfig.GETDRUGSHOPINFO, r -> {
            Row h = hospital(st, r.s("shopId"));
            return h == null ? fail("医院不存在") : ok(Shapes.hospital(st, h));
        });
        s.on(SendConfig.GETHOSPITALINFOBYSID, r -> {
            Row h = hospital(st, r.any("hospitalSid", "sid"));
            return h == null ? fail("医院不存在") : ok(Shapes.hospital(st, h));
        });
        s.on(SendConfig.GETCOOPERATIONHOSPITAL, r -> ok(Shapes.hospitals(st, st.where(st.hospitals, h -> h.l("isCooperation") == 1))));
        s.on(SendConfig.VIDEOHOSPITAL, r -> ok(Shapes.hospitals(st, st.where(st.hospitals, h -> h.l("isVideo") == 1))));
        s.on(SendConfig.BXHOSPITAL, r -> ok(Shapes.hospitals(st, st.where(st.hospitals, h -> h.l("isBx") == 1))));
        s.on(SendConfig.ALLVIDEODOCTOR, r -> ok(Shapes.doctors(st, DoctorApi.sortedDoctors(st, d -> d.l("isvideo") == 1))));

        // drugs
        s.on(SendConfig.GETHOMEDRUGLIST, r -> ok(drugs(st.where(st.drugs, d -> d.l("isHome") == 1))));
        s.on(SendConfig.GETALLDRUGLIST, r -> ok(drugs(st.drugs)));
        s.on(SendConfig.GETHOSPITALDRUG, r -> ok(drugs(st.where(st.drugs, d -> d.s("hospitalSid").equals(r.s("hospitalSid"))))));
        s.on(SendConfig.GETHOSPITALDRUGDETAILE, r -> {
            Row d = st.find(st.drugs, "sid", r.any("drugSid", "sid"));
            return d == null ? fail("药品不存在") : ok(drugs(List.of(d)).get(0));
        });
        s.on(SendConfig.GETOURDRUGSHOPLIST, r -> {
            List<Row> out = new ArrayList<>();
            for (Row h : st.where(st.hospitals, h -> h.l("isDrugShop") == 1)) {
                out.add(Shapes.drugStore(h));
            }
            return ok(out);
        });

        // offices, illnesses, search
        s.on(SendConfig.GETALLOFFICEINFO, r -> ok(offices(st)));
        s.on(SendConfig.GETOFFICEILLNESSLIST, r -> ok(offices(st)));
        s.on(SendConfig.GETALLILLNESSINFO, r -> ok(illnesses(st.illnesses)));
        s.on(SendConfig.GETCOMMONILLNESSLIST, r -> ok(illnesses(st.where(st.illnesses, i -> i.l("common") == 1))));
        s.on(SendConfig.ILLNESS, r -> {
            Row i = st.find(st.illnesses, "sid", r.s("id"));
            return i == null ? fail("疾病不存在") : ok(Shapes.illness(i));
        });
        s.on(SendConfig.MOREILLNESS, r -> ok(DoctorApi.page(illnesses(st.where(st.illnesses,
                i -> illnessMatches(i, r.s("keyword")))), r.s("pageNum"))));
        s.on(SendConfig.SEARCHHOT, r -> {
            List<Row> hot = new ArrayList<>(st.hotWords);
            hot.sort((a, b) -> Long.compare(b.l("searchCount"), a.l("searchCount")));
            List<Row> out = new ArrayList<>();
            for (Row h : hot) {
                out.add(Row.of("sid", h.l("sid"), "keyword", h.s("keyword"), "searchCount", h.l("searchCount")));
            }
            return ok(out);
        });
        s.on(SendConfig.SEARCH, r -> {
            String kw = r.s("keyword");
            if (kw.isEmpty()) {
                return fail("请输入搜索内容");
            }
            Row hot = st.find(st.hotWords, "keyword", kw);
            if (hot == null) {
                st.hotWords.add(Row.of("sid", st.nextSid(), "keyword", kw, "searchCount", 1L));
            } else {
                hot.put("searchCount", hot.l("searchCount") + 1);
            }
            List<Row> ill = illnesses(st.where(st.illnesses, i -> illnessMatches(i, kw)));
            List<Row> signed = Shapes.doctors(st, DoctorApi.sortedDoctors(st, d -> !DoctorApi.paused(d) && DoctorApi.matches(d, kw)));
            List<Row> paused = Shapes.doctors(st, DoctorApi.sortedDoctors(st, d -> DoctorApi.paused(d) && DoctorApi.matches(d, kw)));
            return ok(Row.of("illnessList", DoctorApi.page(ill, "0"), "doctorList", DoctorApi.page(signed, "0"),
                    "noSigndoctorList", DoctorApi.page(paused, "0"), "isShowIllnessMore", ill.size() > DoctorApi.PAGE ? 1 : 0,
                    "isShowDoctorMore", signed.size() > DoctorApi.PAGE ? 1 : 0,
                    "isShowNoSignDoctorMore", paused.size() > DoctorApi.PAGE ? 1 : 0));
        });

        // articles, videos, teas, services
        s.on(SendConfig.YSTSECTION, r -> {
            List<Row> out = new ArrayList<>();
            for (Row x : st.sections) {
                out.add(Row.of("sid", x.l("sid"), "sectionName", x.s("sectionName"), "isSelect", false));
            }
            return ok(out);
        });
        s.on(SendConfig.YSTPAGE, r -> {
            List<Row> list = st.where(st.articles, a -> a.s("sectionSid").equals(r.s("sectionSid")));
            list.sort((a, b) -> b.s("publishDate").compareTo(a.s("publishDate")));
            List<Row> out = new ArrayList<>();
            for (Row a : list) {
                Row x = a.pick("publishDate", "title", "sources", "author", "summary", "content", "imageUrl", "timeLength", "lookNum");
                x.put("sid", a.l("sid"));
                x.put("videoUrl", s.link(a.s("videoUrl").isEmpty() || a.s("videoUrl").startsWith("/") || a.s("videoUrl").contains("://")
                        ? a.s("videoUrl") : "/download/" + a.s("videoUrl")));
                x.put("homed", a.l("homed"));
                x.put("orderNum", a.l("orderNum"));
                out.add(x);
            }
            return ok(DoctorApi.page(out, r.s("pageNum")));
        });
        s.on(SendConfig.VIDEOLOOKNUM, r -> {
            Row a = st.find(st.articles, "sid", r.s("videoSid"));
            return a == null ? fail("视频不存在") : ok(a.s("lookNum"));
        });
        s.on(SendConfig.ADDVIDEONUM, r -> {
            Row a = st.find(st.articles, "sid", r.s("videoSid"));
            if (a == null) {
                return fail("视频不存在");
            }
            a.put("lookNum", String.valueOf(a.l("lookNum") + 1));
            return ok(a.s("lookNum"));
        });
        s.on(SendConfig.FREEASKYSTRECOMMEND, r -> {
            List<Row> out = new ArrayList<>();
            for (Row a : articlesFor(st, r.s("keyWord"))) {
                Row x = a.pick("title", "summary", "content", "publishDate", "imageUrl");
                x.put("sid", a.l("sid"));
                x.put("sectionSid", a.l("sectionSid"));
                out.add(x);
            }
            return ok(out);
        });
        s.on(SendConfig.GETYSTEA, r -> {
            List<Row> out = new ArrayList<>();
            for (Row t : st.teas) {
                out.add(Row.of("teaTitle", t.s("teaTitle"), "teaPic", t.s("teaPic"), "teaInfo", s.link(t.s("teaInfo"))));
            }
            return ok(out);
        });
        s.on(SendConfig.GETHOMESERVERLIST, r -> ok(services(s, st.where(st.services, x -> x.l("isrecommend") == 1))));
        s.on(SendConfig.GETALLSERVERLIST, r -> ok(services(s, st.services)));

        // home numbers and app config
        s.on(SendConfig.APPHOMENUM, r -> ok(st.doctors.size() + "," + st.where(st.hospitals, h -> h.l("isCooperation") == 1).size()
                + "," + st.where(st.asks, a -> a.l("pay_state") == 1).size()));
        s.on(SendConfig.APPUPDATE, r -> {
            Row v = new Row();
            Object cfg = st.config.get("appVersion");
            if (cfg instanceof java.util.Map) {
                v.putAll((java.util.Map<String, Object>) cfg);
            }
            return ok(Row.of("appDownurl", s.link(v.s("appDownurl")), "appUpdateInfo", v.s("appUpdateInfo"),
                    "appVersionCode", v.l("appVersionCode"), "appVersionName", v.s("appVersionName"), "force", v.l("force")));
        });
        s.on(SendConfig.BXINTRODUCE, r -> ok(st.config.s("bxIntroduce")));
    }

    static Row hospital(Store st, String sidOrId) {
        Row h = st.find(st.hospitals, "sid", sidOrId);
        return h != null ? h : st.find(st.hospitals, "drugshopId", sidOrId);
    }

    /** Doctors holding outpatient sessions at the hospital. */
    static List<Row> doctorsAt(Store st, String hospitalSid) {
        return DoctorApi.sortedDoctors(st, d -> !st.where(st.outpatients, o -> o.l("doctorSid") == d.l("sid")
                && o.s("drugshopId").equals(hospitalSid)).isEmpty());
    }

    static List<Row> drugs(List<Row> ds) {
        List<Row> out = new ArrayList<>();
        for (Row d : ds) {
            Row x = d.pick("drugName", "drugMoney", "drugInfo", "drugPic", "recommendPic");
            x.put("hospitalSid", d.l("hospitalSid"));
            x.put("sid", d.l("sid"));
            out.add(x);
        }
        return out;
    }

    static List<Row> illnesses(List<Row> is) {
        List<Row> out = new ArrayList<>();
        for (Row i : is) {
            out.add(Shapes.illness(i));
        }
        return out;
    }

    static boolean illnessMatches(Row i, String kw) {
        return kw.isEmpty() || i.s("illnessName").contains(kw) || i.s("symptoms").contains(kw) || i.s("pinyin").contains(kw.toLowerCase())
                || i.s("keshi").contains(kw);
    }

    static List<Row> offices(Store st) {
        List<Row> out = new ArrayList<>();
        for (Row o : st.offices) {
            out.add(Row.of("officeName", o.s("officeName"), "sid", o.l("sid"),
                    "illnessList", illnesses(st.where(st.illnesses, i -> i.l("officeSid") == o.l("sid")))));
        }
        return out;
    }

    /** Articles (not videos) whose keywords or title occur in the text. */
    static List<Row> articlesFor(Store st, String text) {
        return st.where(st.articles, a -> a.l("sectionSid") > 0 && !text.isEmpty() && (text.contains(a.s("title"))
                || java.util.Arrays.stream(a.s("keywords").split(" ")).anyMatch(k -> !k.isEmpty() && text.contains(k))));
    }

    static List<Row> services(BackendServer s, List<Row> list) {
        List<Row> out = new ArrayList<>();
        for (Row x : list) {
            out.add(Row.of("sid", x.l("sid"), "name", x.s("name"), "icon", x.s("icon"), "infoUrl", s.link(x.s("infoUrl")),
                    "showPic", x.s("showPic"), "isrecommend", x.l("isrecommend")));
        }
        return out;
    }
}
