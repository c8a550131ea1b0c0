package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The backend replacement's in-memory data. Catalogue tables are seeded from stubs/backend/seed.json;
 * the others hold what the app posts. All access happens under the store's lock (the server takes it
 * per request).
 */
public final class Store {
    static final Gson SEED_GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, List<Row>> tables = new LinkedHashMap<>();

    // seeded catalogue (read by the app)
    public final List<Row> doctors = table("doctors");
    public final List<Row> tags = table("tags");
    public final List<Row> visitTimes = table("visitTimes");
    public final List<Row> phoneTimes = table("phoneTimes");
    public final List<Row> addTimes = table("addTimes");
    public final List<Row> videoSlots = table("videoSlots");
    public final List<Row> hospitals = table("hospitals");
    public final List<Row> outpatients = table("outpatients");
    public final List<Row> drugs = table("drugs");
    public final List<Row> offices = table("offices");
    public final List<Row> illnesses = table("illnesses");
    public final List<Row> sections = table("sections");
    public final List<Row> articles = table("articles");
    public final List<Row> teas = table("teas");
    public final List<Row> services = table("services");
    public final List<Row> ads = table("ads");
    public final List<Row> hotWords = table("hotWords");
    /** appVersion, bxIntroduce, subsidy texts and other single values. */
    public final Row config = new Row();

    // what the app posts
    public final List<Row> users = table("users");
    public final List<Row> relations = table("relations");
    public final List<Row> addresses = table("addresses");
    public final List<Row> asks = table("asks");
    public final List<Row> askPics = table("askPics");
    public final List<Row> messages = table("messages");
    public final List<Row> evaluations = table("evaluations");
    public final List<Row> follows = table("follows");
    public final List<Row> feedback = table("feedback");
    public final List<Row> outpatientOrders = table("outpatientOrders");
    public final List<Row> cases = table("cases");
    public final List<Row> cureSchemes = table("cureSchemes");
    public final List<Row> orders = table("orders");
    public final List<Row> coupons = table("coupons");
    public final List<Row> wallet = table("wallet");
    public final List<Row> withdrawals = table("withdrawals");
    public final List<Row> bxSubscribes = table("bxSubscribes");
    public final List<Row> bxOrders = table("bxOrders");
    public final List<Row> videoOrders = table("videoOrders");
    public final List<Row> hospitalApplies = table("hospitalApplies");
    public final List<Row> payments = table("payments");

    /** Uploaded (and generated) files by their flat name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** SMS codes by purpose + ":" + phone ("reg" or "reset"), each a Row {code, time}. */
    public final Map<String, Row> smsCodes = new LinkedHashMap<>();
    /** Last code generated per phone, whatever its purpose. */
    public final Map<String, String> lastSmsCode = new LinkedHashMap<>();
    /** Phones whose register code was checked (JudgeVerifycode), for the register step that sends none. */
    public final Set<String> verifiedPhones = new HashSet<>();
    /** Every token handed out: token -> {user_info_id, issued}. A user's current one is users[].token. */
    public final Map<String, Row> tokens = new LinkedHashMap<>();
    /** Token lifetime; a token older than this is answered as expired. */
    public long tokenTtlMillis = 24L * 60 * 60 * 1000;
    /** Requests to token-checked endpoints are refused with code "3" when this is set. */
    public boolean checkTokens = true;

    private long nextSid = 1000;

    public List<Row> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized long nextSid() {
        return ++nextSid;
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** An order number: date digits and a counter, never "0" or "1". */
    public String newOrderId() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextSid();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public Row find(List<Row> list, String key, Object value) {
        String v = Row.text(value);
        for (Row r : list) {
            if (r.s(key).equals(v)) {
                return r;
            }
        }
        return null;
    }

    public List<Row> where(List<Row> list, Predicate<Row> p) {
        List<Row> out = new ArrayList<>();
        for (Row r : list) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    public Row user(String userInfoIdOrSid) {
        if (userInfoIdOrSid == null || userInfoIdOrSid.isEmpty()) {
            return null;
        }
        Row u = find(users, "user_info_id", userInfoIdOrSid);
        return u != null ? u : find(users, "sid", userInfoIdOrSid);
    }

    public Row doctor(String doctorInfoIdOrSid) {
        if (doctorInfoIdOrSid == null || doctorInfoIdOrSid.isEmpty()) {
            return null;
        }
        Row d = find(doctors, "doctorInfoId", doctorInfoIdOrSid);
        return d != null ? d : find(doctors, "sid", doctorInfoIdOrSid);
    }

    /** Loads the seed file: each array member becomes the rows of the table of that name, "config" the single values. */
    void seed(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JsonObject root = SEED_GSON.fromJson(text, JsonObject.class);
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("config")) {
                config.putAll(SEED_GSON.fromJson(e.getValue(), Row.class));
            } else if (e.getValue().isJsonArray()) {
                List<Row> rows = SEED_GSON.fromJson(e.getValue(), new TypeToken<List<Row>>() {
                }.getType());
                table(e.getKey()).addAll(rows);
                for (Row r : rows) {
                    nextSid = Math.max(nextSid, r.l("sid"));
                }
            }
        }
    }
}
