// Stands in for the app's REST backend (api/ApiInterface.kt): JSON and request helpers of the stand-in server.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Json {
    private Json() {
    }

    static int i(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) continue;
            try {
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
                String s = e.getAsString().trim();
                if (s.isEmpty()) continue;
                return (int) Double.parseDouble(s);
            } catch (RuntimeException ex) {
                // not a number: try the next key
            }
        }
        return 0;
    }

    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull() && e.isJsonPrimitive()) return e.getAsString();
        }
        return "";
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return false;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String s = e.getAsString();
        return s.equals("1") || s.equalsIgnoreCase("true");
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        if (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("[")) {
            return com.google.gson.JsonParser.parseString(e.getAsString()).getAsJsonArray();
        }
        return new JsonArray();
    }

    static boolean contains(JsonArray a, int id) {
        for (JsonElement e : a) if (e.getAsInt() == id) return true;
        return false;
    }

    /** Copies the given keys of from into to (missing keys are skipped). */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
        return to;
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("Flag", true);
        r.addProperty("StatusCode", 200);
        r.addProperty("Message", msg);
        r.add("Data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("Flag", false);
        r.addProperty("StatusCode", code);
        r.addProperty("Message", msg);
        r.addProperty("message", msg);
        return r;
    }

    static JsonArray list(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A record's creation time as the backend serialises created_at: UTC, six fraction digits, e.g. 2024-05-01T09:30:00.000000Z. */
    static String stamp() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
