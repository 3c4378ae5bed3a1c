// Stand-in for the hospital's API server (not to be had): plain JDK HTTP server on loopback speaking the app's JSON-RPC, old-style and encrypted request styles and its OAuth token call, answering from State.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Every call is {@code POST <base>/<path>} (but {@code GET <base>/risimage/<RegisterId>}, an imaging study's image page). The answer is always HTTP 200 with the envelope the app reads:
 * {@code {"code":"0","result":...}} on success, {@code {"code":"<n>","error":{"message":...},"message":...}} otherwise
 * (code "2": a message the app shows in a dialog; "401": no or unknown token; "404": unknown method).
 * <p>
 * Request styles: a JSON body {@code {"method","params"}} (JsonRpcInterceptor, HttpResquest, HttpRequest2, plain maps);
 * params of the form {@code [{"Data","SecretKey"}]} are opened with the server's RSA and AES keys (see Crypto) and the
 * answers of the methods the app decrypts are AES-encrypted with the same key; {@code user/oauth2token} takes form
 * fields and the RSA-encrypted headers. The caller is known by its token: header {@code Authorization}
 * ("Bearer &lt;access_token&gt;" or the bare token).
 * <p>
 * Tests: {@link #start()}, {@link #baseUrl()}, {@link #envelopePublicKey()}, {@link #fieldPublicKey()},
 * {@link #appPrivateKey()}, {@link #lastSmsCode(String)}, {@link #markPaid(String)}, {@link #stop()}.
 */
public final class HospitalServer {

    /** One RPC method. */
    public interface Rpc {
        Object call(Call c);
    }

    /** An answer with a code other than "0". */
    public static final class RpcError extends RuntimeException {
        final String code;

        public RpcError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final State state;
    final Crypto crypto = new Crypto();
    final Map<String, Rpc> rpcs = new HashMap<>();
    /** Methods whose answer the app decrypts (AppApiHelper.parseJson). */
    final java.util.Set<String> sealedReplies = new java.util.HashSet<>();
    private HttpServer http;

    public HospitalServer() {
        this(State.load());
    }

    HospitalServer(State state) {
        this.state = state;
        AccountRpc.register(this);
        AppointmentRpc.register(this);
        BillingRpc.register(this);
        ServiceRpc.register(this);
    }

    void on(String method, Rpc rpc) { rpcs.put(method, rpc); }

    void onSealed(String method, Rpc rpc) { rpcs.put(method, rpc); sealedReplies.add(method); }

    /** Starts a server on a free loopback port. */
    public static HospitalServer start() { return start(0); }

    public static HospitalServer start(int port) {
        HospitalServer s = new HospitalServer();
        s.listen(port);
        return s;
    }

    void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "hospital-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Base URL of the API, with the trailing slash Retrofit needs, e.g. http://127.0.0.1:40123/api/ */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        }
    }

    /** For the app's RsaUtil.publicKey (SecretKey of encrypted bodies). */
    public String envelopePublicKey() { return crypto.envelopePublicKey(); }

    /** For the app's RsaUtil.publicKeyAlt (fields encrypted with encrypt2). */
    public String fieldPublicKey() { return crypto.fieldPublicKey(); }

    /** For the app's RsaUtil.privateKey (fields the server encrypts for the app). */
    public String appPrivateKey() { return crypto.appPrivateKey(); }

    public Crypto crypto() { return crypto; }

    /** The SMS code last issued to a phone (what the user would read on the phone), or null. */
    public synchronized String lastSmsCode(String phone) { return state.smsCodes.get(phone); }

    /** Marks an order paid, as the payment provider would tell the hospital. Orders stay unpaid otherwise. */
    public synchronized boolean markPaid(String outTradeNo) { return BillingRpc.settle(state, outTradeNo); }

    /** Feedback sent so far (AppUId, Types, Content, Contact, CreateTime), newest last. */
    public synchronized java.util.List<Map<String, Object>> suggestions() { return copies(state.suggestions); }

    /** Orders made so far (out_trade_no, Kind, total_fee, Status "0" unpaid / "1" paid / "2" refunded), newest last. */
    public synchronized java.util.List<Map<String, Object>> orders() { return copies(state.orders); }

    private static java.util.List<Map<String, Object>> copies(java.util.List<State.Rec> recs) {
        java.util.List<Map<String, Object>> l = new java.util.ArrayList<>();
        for (State.Rec o : recs) l.add(new LinkedHashMap<>(o));
        return l;
    }

    // ---- HTTP ----------------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        String body = read(ex.getRequestBody());
        String path = ex.getRequestURI().getPath().replaceFirst("^/+(api/)?", "");
        byte[] out;
        if (path.startsWith("risimage/")) {
            // an imaging study's image page, the address GetRisReportList gives (the app's web view opens it)
            synchronized (this) {
                out = ServiceRpc.imagePage(state, path.substring("risimage/".length())).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        } else {
            JsonElement answer;
            synchronized (this) {
                answer = handle(path, ex.getRequestHeaders(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            }
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    JsonElement handle(String path, Map<String, java.util.List<String>> headers, String contentType, String body) {
        Call c = new Call(this, path, headers);
        try {
            if (path.equalsIgnoreCase("user/oauth2token")) {
                JsonObject token = AccountRpc.token(c, form(body));
                JsonObject env = envelope(token);
                for (Map.Entry<String, JsonElement> e : token.entrySet()) env.add(e.getKey(), e.getValue());
                return env;
            }
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            c.method = req.get("method").getAsString();
            JsonElement params = req.get("params");
            c.params = params == null || params.isJsonNull() ? new JsonArray() : params.isJsonArray() ? params.getAsJsonArray() : single(params);
            c.openEncrypted();
            Rpc rpc = rpcs.get(c.method);
            if (rpc == null) throw new RpcError("404", "未知方法: " + c.method);
            Object result = rpc.call(c);
            if (result == null) throw new RpcError("2", "暂无数据");
            JsonElement json = GSON.toJsonTree(result);
            if (sealedReplies.contains(c.method) && c.aesKey != null) {
                json = new JsonPrimitive(Crypto.aesEncrypt(GSON.toJson(json), c.aesKey, c.aesMode));
            }
            return envelope(json);
        } catch (RpcError e) {
            return error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            return error("1", "请求有误: " + e);
        }
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static JsonObject envelope(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.add("result", result);
        return o;
    }

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("result", JsonNull.INSTANCE);
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        o.add("error", err);
        o.addProperty("message", message);
        return o;
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    /** Manual start: prints the base URL and the keys, runs until killed. Optional argument: the port. */
    public static void main(String[] args) throws Exception {
        HospitalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Hospital stand-in server: " + s.baseUrl());
        System.out.println("envelopePublicKey (RsaUtil.publicKey): " + s.envelopePublicKey());
        System.out.println("fieldPublicKey (RsaUtil.publicKeyAlt): " + s.fieldPublicKey());
        System.out.println("appPrivateKey (RsaUtil.privateKey): " + s.appPrivateKey());
        System.out.println("Accounts: 13800000001 / Test1234, 13800000002 / Test1234");
        Thread.currentThread().join();
    }
}
