package backend;

import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.ok;

/** Home screen and catalogue reads: ads, recommended doctors, hospitals. */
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
    }
}
