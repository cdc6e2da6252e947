// StubServer: a working replacement of the app's backend server, for tests and the local start;
// not the real server. It binds 127.0.0.1 only and serves every endpoint the app calls at the host
// root (rules and state in Backend, seed data in seed.json beside this file).
// Run by itself: java -cp <classes>:<gson jar>:stubs/server stubserver.StubServer [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** A 1x1 PNG served for every picture under /files/img/. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final byte[] apk;
    private final Map<String, String> failing = new HashMap<>();

    private StubServer(int port) throws IOException {
        backend = Backend.fromJson(readSeed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        apk = new byte[16 * 1024]; // some bytes standing in for an APK
        byte[] head = "PK\u0003\u0004stub-apk".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(head, 0, apk, 0, head.length);
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            s.backend.baseUrl = s.url();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/": the value for NetConstant.BASE_URL and BASE_AD_URL. */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- settings for tests ----

    /** Seeds the Random used for egg, blind-box and coin draws. */
    public void setSeed(long seed) { synchronized (backend) { backend.random.setSeed(seed); } }

    /** Clock that decides "today" (sign-in, daily limits). */
    public void setClock(Clock clock) { synchronized (backend) { backend.clock = clock; } }

    /** Makes /sys/app/latest offer versionCode (the app is "9"); force = isForce "Y". */
    public void offerUpdate(String versionCode, boolean force) {
        synchronized (backend) { backend.updateVersionCode = versionCode; backend.updateForce = force; }
    }

    /** Devices (uuid header) whose login is refused. */
    public void ban(String uuid) { synchronized (backend) { backend.banned.add(uuid); } }

    /** AdConfigResponse.superTask served at /api/channel_config and /egg/config/info (default 1). */
    public void setSuperTask(int superTask) { synchronized (backend) { backend.superTask = superTask; } }

    /** Splash placement (policyInfo openScreen and nOpenScreen) served in AdConfigResponse; null = the seed's. */
    public void setSplashPlacement(String placementId) { synchronized (backend) { backend.splashPlacement = placementId; } }

    /** How blind boxes open (seed 30 = the blind-box screen; 20 = a video, then open), as served
     *  at /egg/config/info and /blindBox/collection/my. */
    public void setBlindBoxOpenType(int type) { synchronized (backend) { backend.seed.egg.blindBoxOpenType = type; } }

    /**
     * Makes requests to path (e.g. "mall/goods/page") fail until cleared with null: a null msg drops the
     * connection unanswered (a network error); any other msg answers code 500 with it.
     */
    public void failPath(String path, String msg) { synchronized (backend) { failing.put(path, msg); } }

    public void clearFailures() { synchronized (backend) { failing.clear(); } }

    // ---- read view for tests ----

    /** The user owning this account code, or null (e.g. after auth/destroy). */
    public User user(String accountCode) { synchronized (backend) { return backend.byCode.get(accountCode); } }

    /** The user last logged in with this uuid header, or null. */
    public User userByUuid(String uuid) { synchronized (backend) { return backend.byUuid.get(uuid); } }

    public List<User> users() { synchronized (backend) { return new ArrayList<>(backend.users.values()); } }

    /** Feedback entries: userId, content, mobile, time. */
    public List<Map<String, Object>> feedback() { synchronized (backend) { return new ArrayList<>(backend.feedback); } }

    /** Bodies of /api/advert_log, oldest first. */
    public List<String> adLogs() {
        synchronized (backend) {
            List<String> l = new ArrayList<>();
            for (JsonElement e : backend.adLogs) l.add(e.toString());
            return l;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            // From the raw request target: "//a/b" must not be read as host "a" by java.net.URI.
            String target = ex.getRequestURI().toString();
            int qm = target.indexOf('?');
            String rawQuery = qm < 0 ? null : target.substring(qm + 1);
            String path = dec(qm < 0 ? target : target.substring(0, qm)).replaceFirst("^[a-zA-Z]+://[^/]*", "")
                    .replaceAll("/+", "/").replaceAll("^/|/$", "");
            synchronized (backend) {
                if (failing.containsKey(path)) {
                    String msg = failing.get(path);
                    if (msg == null) return; // closed unanswered
                    send(ex, "application/json; charset=utf-8",
                            GSON.toJson(Backend.obj("code", 500, "msg", msg, "data", null)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (path.equals("files/app-release.apk")) {
                send(ex, "application/vnd.android.package-archive", apk);
                return;
            }
            if (path.equals("androidautoupdate/apks/2.zip")) { // DownloadActivity's file; an APK is a zip too
                send(ex, "application/zip", apk);
                return;
            }
            if (path.startsWith("files/img/")) {
                send(ex, "image/png", PNG);
                return;
            }
            Backend.Req r = new Backend.Req();
            r.path = path;
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    r.query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
                }
            }
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            Object body;
            try {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) r.body = e.getAsJsonObject();
                }
                body = backend.handle(r);
            } catch (Backend.Fail f) {
                body = Backend.obj("code", f.code, "msg", f.getMessage(), "data", null);
            } catch (RuntimeException e) {
                body = Backend.obj("code", 500, "msg", "服务器错误: " + e, "data", null);
            }
            String json;
            synchronized (backend) { json = GSON.toJson(body); }
            send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/server/stubserver/seed.json"), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("StubServer (replacement of the app's backend, not the real server) at " + s.url());
    }
}
