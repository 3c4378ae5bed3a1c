// Stand-in for the indoor map's Parse backend (a parse-server, not to be had here): plain JDK HTTP server on loopback answering the Parse REST calls the Parse Android SDK sends (queries, fetch by id, create), from objects it keeps in memory.
package stubs.parse;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * {@code <base>classes/<Class>}: a query (GET with the parameters in the address, or POST with {@code "_method":"GET"}
 * and the parameters in the body: where, order, include, limit, skip, count) or, POST without {@code _method}, a new
 * object; {@code <base>classes/<Class>/<id>}: one object. Answers {@code {"results":[...]}}, the object, or
 * {@code {"code":101,"error":...}}. The objects come from {@code stubs/parse/map-backend.json}: one array per class;
 * a relation is written there as {@code {"__type":"Relation","className":C,"objects":[ids]}}.
 */
public final class ParseStandIn {

    private static final Gson GSON = new Gson();
    private final Map<String, List<JsonObject>> classes = new LinkedHashMap<>();
    private HttpServer http;

    public static ParseStandIn start() {
        ParseStandIn s = new ParseStandIn();
        try (InputStream in = ParseStandIn.class.getResourceAsStream("/stubs/parse/map-backend.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                if (e.getKey().startsWith("_")) continue;
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement o : e.getValue().getAsJsonArray()) list.add(o.getAsJsonObject());
                s.classes.put(e.getKey(), list);
            }
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/parse/", s::handle);
        s.http.start();
        return s;
    }

    /** The address the Parse client is given as its server. */
    public String serverUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/parse/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonElement answer;
        int status = 200;
        try {
            String[] path = ex.getRequestURI().getPath().substring("/parse/".length()).split("/");
            Map<String, String> params = new LinkedHashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            JsonObject body = new JsonObject();
            byte[] raw = readAll(ex.getRequestBody());
            if (raw.length > 0) body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            boolean read = ex.getRequestMethod().equals("GET") || (body.has("_method") && body.get("_method").getAsString().equals("GET"));
            if (read) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            if (!path[0].equals("classes") || path.length < 2) throw new NotFound("unknown address " + ex.getRequestURI().getPath());
            String cls = path[1];
            if (path.length > 2) {
                JsonObject o = byId(cls, path[2]);
                if (o == null) throw new NotFound("Object not found.");
                answer = out(o, params.get("include"));
            } else if (read) {
                answer = find(cls, params);
            } else {
                JsonObject o = body.deepCopy();
                o.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
                o.addProperty("createdAt", "2026-01-01T00:00:00.000Z");
                o.addProperty("updatedAt", "2026-01-01T00:00:00.000Z");
                classes.computeIfAbsent(cls, k -> new ArrayList<>()).add(o);
                JsonObject r = new JsonObject();
                r.add("objectId", o.get("objectId"));
                r.add("createdAt", o.get("createdAt"));
                answer = r;
                status = 201;
            }
        } catch (NotFound e) {
            JsonObject r = new JsonObject();
            r.addProperty("code", 101);
            r.addProperty("error", e.getMessage());
            answer = r;
            status = 404;
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject find(String cls, Map<String, String> params) {
        JsonObject where = params.containsKey("where") ? JsonParser.parseString(params.get("where")).getAsJsonObject() : new JsonObject();
        List<JsonObject> found = select(cls, where);
        String order = params.get("order");
        if (order != null && !order.isEmpty()) {
            Comparator<JsonObject> cmp = null;
            for (String key : order.split(",")) {
                boolean desc = key.startsWith("-");
                String k = desc ? key.substring(1) : key;
                Comparator<JsonObject> c = (a, b) -> compare(a.get(k), b.get(k));
                if (desc) c = c.reversed();
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
            found.sort(cmp);
        }
        int skip = params.containsKey("skip") ? Integer.parseInt(params.get("skip")) : 0;
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : 100;
        JsonArray results = new JsonArray();
        for (int i = skip; i < found.size() && results.size() < limit; i++) results.add(out(found.get(i), params.get("include")));
        JsonObject r = new JsonObject();
        r.add("results", results);
        if ("1".equals(params.get("count"))) r.addProperty("count", found.size());
        return r;
    }

    private List<JsonObject> select(String cls, JsonObject where) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : classes.getOrDefault(cls, new ArrayList<>())) {
            if (matches(cls, o, where)) found.add(o);
        }
        return found;
    }

    private boolean matches(String cls, JsonObject o, JsonObject where) {
        for (Map.Entry<String, JsonElement> c : where.entrySet()) {
            String key = c.getKey();
            JsonElement want = c.getValue();
            if (key.equals("$or")) {
                boolean any = false;
                for (JsonElement sub : want.getAsJsonArray()) any |= matches(cls, o, sub.getAsJsonObject());
                if (!any) return false;
            } else if (key.equals("$and")) {
                for (JsonElement sub : want.getAsJsonArray()) if (!matches(cls, o, sub.getAsJsonObject())) return false;
            } else if (key.equals("$relatedTo")) {
                JsonObject owner = byId(want.getAsJsonObject().getAsJsonObject("object").get("className").getAsString(),
                        want.getAsJsonObject().getAsJsonObject("object").get("objectId").getAsString());
                JsonElement rel = owner == null ? null : owner.get(want.getAsJsonObject().get("key").getAsString());
                if (rel == null || !rel.isJsonObject() || !rel.getAsJsonObject().has("objects")
                        || !rel.getAsJsonObject().getAsJsonArray("objects").contains(o.get("objectId"))) return false;
            } else if (!holds(o.get(key), want)) {
                return false;
            }
        }
        return true;
    }

    /** One field against its constraint: a plain value (equality; an array field holds it) or operators. */
    private boolean holds(JsonElement have, JsonElement want) {
        if (want.isJsonObject() && !want.getAsJsonObject().has("__type")) {
            for (Map.Entry<String, JsonElement> op : want.getAsJsonObject().entrySet()) {
                JsonElement v = op.getValue();
                boolean ok;
                switch (op.getKey()) {
                    case "$ne": ok = !equal(have, v); break;
                    case "$in": ok = anyEqual(have, v.getAsJsonArray()); break;
                    case "$nin": ok = !anyEqual(have, v.getAsJsonArray()); break;
                    case "$exists": ok = v.getAsBoolean() == (have != null && !have.isJsonNull()); break;
                    case "$lt": ok = have != null && compare(have, v) < 0; break;
                    case "$lte": ok = have != null && compare(have, v) <= 0; break;
                    case "$gt": ok = have != null && compare(have, v) > 0; break;
                    case "$gte": ok = have != null && compare(have, v) >= 0; break;
                    case "$regex": {
                        String options = want.getAsJsonObject().has("$options") ? want.getAsJsonObject().get("$options").getAsString() : "";
                        Pattern p = Pattern.compile(v.getAsString(), options.contains("i") ? Pattern.CASE_INSENSITIVE : 0);
                        ok = have != null && have.isJsonPrimitive() && p.matcher(have.getAsString()).find();
                        break;
                    }
                    case "$options": ok = true; break;
                    case "$inQuery":
                    case "$notInQuery": {
                        JsonObject q = v.getAsJsonObject();
                        boolean in = false;
                        String id = pointerId(have);
                        for (JsonObject m : select(q.get("className").getAsString(), q.has("where") ? q.getAsJsonObject("where") : new JsonObject())) {
                            in |= m.get("objectId").getAsString().equals(id);
                        }
                        ok = op.getKey().equals("$inQuery") == in;
                        break;
                    }
                    default: throw new NotFound("unsupported constraint " + op.getKey());
                }
                if (!ok) return false;
            }
            return true;
        }
        if (have != null && have.isJsonArray() && !(want.isJsonArray())) return anyEqual(want, have.getAsJsonArray());
        return equal(have, want);
    }

    private static boolean anyEqual(JsonElement have, JsonArray values) {
        for (JsonElement v : values) if (equal(have, v)) return true;
        return false;
    }

    private static String pointerId(JsonElement e) {
        return e != null && e.isJsonObject() && e.getAsJsonObject().has("objectId") ? e.getAsJsonObject().get("objectId").getAsString() : null;
    }

    private static boolean equal(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull(), bNull = b == null || b.isJsonNull();
        if (aNull || bNull) return aNull && bNull;
        if (pointerId(a) != null || pointerId(b) != null) return pointerId(a) != null && pointerId(a).equals(pointerId(b));
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return a.getAsDouble() == b.getAsDouble();
        }
        return a.equals(b);
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull(), bNull = b == null || b.isJsonNull();
        if (aNull || bNull) return aNull == bNull ? 0 : aNull ? -1 : 1;
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        String x = a.isJsonPrimitive() ? a.getAsString() : String.valueOf(pointerId(a));
        String y = b.isJsonPrimitive() ? b.getAsString() : String.valueOf(pointerId(b));
        return x.compareTo(y);
    }

    private JsonObject byId(String cls, String id) {
        for (JsonObject o : classes.getOrDefault(cls, new ArrayList<>())) {
            if (o.get("objectId").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** The object as the client reads it: relations without their members, included pointers filled in. */
    private JsonObject out(JsonObject o, String include) {
        JsonObject r = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonObject() && "Relation".equals(type(e.getValue()))) {
                JsonObject rel = new JsonObject();
                rel.addProperty("__type", "Relation");
                rel.add("className", e.getValue().getAsJsonObject().get("className"));
                r.add(e.getKey(), rel);
            }
        }
        if (!r.has("createdAt")) r.addProperty("createdAt", "2026-01-01T00:00:00.000Z");
        if (!r.has("updatedAt")) r.addProperty("updatedAt", "2026-01-01T00:00:00.000Z");
        if (include != null) {
            for (String key : include.split(",")) {
                JsonElement p = r.get(key);
                if (p != null && "Pointer".equals(type(p))) {
                    String cls = p.getAsJsonObject().get("className").getAsString();
                    JsonObject target = byId(cls, pointerId(p));
                    if (target == null) {
                        r.add(key, JsonNull.INSTANCE);
                    } else {
                        JsonObject full = out(target, null);
                        full.addProperty("__type", "Object");
                        full.addProperty("className", cls);
                        r.add(key, full);
                    }
                }
            }
        }
        return r;
    }

    private static String type(JsonElement e) {
        return e.isJsonObject() && e.getAsJsonObject().has("__type") ? e.getAsJsonObject().get("__type").getAsString() : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }
}
