// Stand-in for the app's backend: one request's parameters (query and JSON body merged), read leniently.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A business error: sent as HTTP 200 with this code and message in the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final JsonObject p = new JsonObject();
    JsonArray array; // a body that is a bare JSON array
    State.User me;
    String token;

    Call(Map<String, List<String>> query, String body) {
        query.forEach((k, v) -> {
            if (v.size() == 1) p.addProperty(k, v.get(0));
            else {
                JsonArray a = new JsonArray();
                v.forEach(a::add);
                p.add(k, a);
            }
        });
        if (body == null || body.isBlank()) return;
        JsonElement e = JsonParser.parseString(body);
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> p.add(en.getKey(), en.getValue()));
        else if (e.isJsonArray()) array = e.getAsJsonArray();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    boolean has(String k) {
        return p.has(k) && !p.get(k).isJsonNull();
    }

    String str(String k) {
        if (!has(k)) return "";
        JsonElement e = p.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An id or number sent as a JSON number or a numeric string. */
    int num(String k) {
        try {
            return (int) Double.parseDouble(str(k).trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误: " + k);
        }
    }

    int num(String k, int def) {
        return (int) num(k, (long) def);
    }

    long num(String k, long def) {
        if (!has(k) || str(k).isBlank()) return def;
        try {
            return (long) Double.parseDouble(str(k).trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误: " + k);
        }
    }

    boolean bool(String k) {
        return "true".equalsIgnoreCase(str(k));
    }

    /** A list sent as a JSON array, repeated query keys or one comma-separated value. */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        if (!has(k)) return out;
        JsonElement e = p.get(k);
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
        else for (String s : e.getAsString().replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** [lng, lat] from the given key, or null when absent or unreadable. */
    double[] xy(String k) {
        List<String> l = list(k);
        try {
            return l.size() >= 2 ? new double[]{Double.parseDouble(l.get(0)), Double.parseDouble(l.get(1))} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Where distances are measured from: the request's xy, else the caller's stored position. */
    double[] from() {
        double[] xy = xy("xy");
        return xy != null ? xy : me == null || me.xy.length < 2 ? null : me.xy;
    }

    static String json(Object o) {
        return GSON.toJson(o);
    }
}
