// Stands in for the app's REST backend (api/ApiInterface.kt): the in-memory state the stand-in server keeps.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All records the server knows, one list of JSON objects per kind, seeded from seed.json.
 * plan holds the company plan exactly as api/getCompanyPlanDetails answers it. The plan is a
 * purchase: whatever the seed says, the server starts it unpaid and never makes it paid; a test
 * may change it.
 */
public class Store {
    public JsonObject company;
    public JsonObject plan;
    public JsonObject planDetails;
    public String fileBaseUrl;
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** AuthToken -> UserId of the signed-in users, oldest sign-in first. */
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** Mails the server "sent": one object per mail with To, Subject, Message. */
    public final List<JsonObject> outbox = new ArrayList<>();
    private int nextId = 1000;

    public static Store load() {
        try {
            String text = null;
            String path = System.getProperty("stubs.seed");
            if (path != null) {
                text = Files.readString(Path.of(path));
            } else {
                InputStream in = Store.class.getResourceAsStream("/seed.json");
                if (in != null) {
                    try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        text = JsonParser.parseReader(r).toString();
                    }
                } else {
                    text = Files.readString(Path.of("stubs/seed.json"));
                }
            }
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    public Store(JsonObject seed) {
        company = seed.getAsJsonObject("company");
        plan = JsonParser.parseString("{\"totalProjects\": \"0\", \"remainUsers\": \"0\", \"remainAssets\": 0,"
                + " \"isNonePlan\": true, \"isActivePlan\": false, \"isMaintenanceQueue\": false}").getAsJsonObject();
        planDetails = JsonParser.parseString("{\"PlanId\": 0, \"PlanName\": \"None\", \"NoOfEmployee\": \"0\","
                + " \"NoOfEquipments\": \"0\", \"NoOfProject\": \"0\", \"Price\": 0}").getAsJsonObject();
        fileBaseUrl = System.getProperty("stubs.fileBaseUrl", seed.get("fileBaseUrl").getAsString());
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = t(e.getKey());
                for (JsonElement el : e.getValue().getAsJsonArray()) list.add(el.getAsJsonObject());
            }
        }
    }

    public synchronized int newId() {
        return nextId++;
    }

    public List<JsonObject> t(String kind) {
        return tables.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public JsonObject find(String kind, String key, int id) {
        for (JsonObject o : t(kind)) if (Json.i(o, key) == id) return o;
        return null;
    }

    public List<JsonObject> where(String kind, String key, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(kind)) if (Json.i(o, key) == id) out.add(o);
        return out;
    }

    /** Gives o a new id under idKey and keeps it. */
    public JsonObject add(String kind, String idKey, JsonObject o) {
        o.addProperty(idKey, newId());
        t(kind).add(o);
        return o;
    }

    public boolean remove(String kind, String key, int id) {
        return t(kind).removeIf(o -> Json.i(o, key) == id);
    }

    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return fileBaseUrl + path;
    }

    static JsonArray ids(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }
}
