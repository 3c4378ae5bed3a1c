// Stand-in for the hospital API server's request reading (not to be had): one RPC call's path, method, params, caller and encryption key.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

/** One call. Params are positional; map keys are read without regard to case and RSA-encrypted values are opened. */
public final class Call {

    final HospitalServer server;
    final State st;
    final String path;
    final Map<String, List<String>> headers;
    String method;
    JsonArray params = new JsonArray();
    /** Set when the params came as {"Data","SecretKey"}: the AES key and mode, used again for the answer. */
    String aesKey, aesMode;

    Call(HospitalServer server, String path, Map<String, List<String>> headers) {
        this.server = server;
        this.st = server.state;
        this.path = path;
        this.headers = headers;
    }

    String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    /** Replaces [{"Data","SecretKey"}] by [the decrypted map]. */
    void openEncrypted() {
        if (params.size() != 1 || !params.get(0).isJsonObject()) return;
        JsonObject o = params.get(0).getAsJsonObject();
        if (!o.has("Data") || !o.has("SecretKey")) return;
        String key = server.crypto.openSecretKey(o.get("SecretKey").getAsString());
        if (key == null) throw new HospitalServer.RpcError("1", "SecretKey 无法解密");
        String[] opened = Crypto.aesDecrypt(o.get("Data").getAsString(), key);
        if (opened == null) throw new HospitalServer.RpcError("1", "Data 无法解密");
        aesKey = key;
        aesMode = opened[0];
        params = new JsonArray();
        params.add(JsonParser.parseString(opened[1]));
    }

    // ---- params ----------------------------------------------------------------------------------------------

    JsonElement arg(int i) { return i < params.size() ? params.get(i) : null; }

    /** Positional string, opened if RSA-encrypted; "" when absent. */
    String s(int i) {
        JsonElement e = arg(i);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? server.crypto.reveal(e.getAsString()) : e.toString();
    }

    JsonObject obj(int i) {
        JsonElement e = arg(i);
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) e = JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Value of a key of params[i], any case, opened if RSA-encrypted; "" when absent. */
    String f(int i, String key) { return f(obj(i), key); }

    String f(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                JsonElement v = e.getValue();
                if (v == null || v.isJsonNull()) return "";
                return v.isJsonPrimitive() ? server.crypto.reveal(v.getAsString()) : v.toString();
            }
        }
        return "";
    }

    /** First map among the params (for calls whose map may sit at different positions). */
    JsonObject firstObj() {
        for (JsonElement e : params) if (e.isJsonObject()) return e.getAsJsonObject();
        return new JsonObject();
    }

    // ---- caller ----------------------------------------------------------------------------------------------

    /** The caller's account from the Authorization token; else from an AppUId among the params (old-style calls sent before a token); else null. */
    State.Rec userOrNull() {
        String auth = header("Authorization");
        if (auth != null) {
            String t = auth.replaceFirst("(?i)^bearer\\s+", "").trim();
            String id = st.accessTokens.get(t);
            if (id != null) return st.user(id);
        }
        for (JsonElement e : params) {
            String id = e.isJsonObject() ? f(e.getAsJsonObject(), "AppUId") : e.isJsonPrimitive() ? server.crypto.reveal(e.getAsString()) : "";
            if (!id.isEmpty() && st.user(id) != null) return st.user(id);
        }
        return null;
    }

    State.Rec user() {
        State.Rec u = userOrNull();
        if (u == null) throw new HospitalServer.RpcError("401", "请先登录");
        return u;
    }

    static HospitalServer.RpcError fail(String message) { return new HospitalServer.RpcError("2", message); }
}
