// Stand-in for the app's back end: a JVM HTTP server that speaks the app's wire format and computes each reply from its State.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * POST bodies of the JSON API are XOR(key, gzip(JSON)) plus the key offset byte; replies are
 * {code, message, data, action} in the same codec (code 1 = success, -4001 = not logged in).
 * GET serves images (/img/NAME.png?c=RRGGBB&w=&h=), pages (/page/NAME, /page/article/AID),
 * packages (/download/VERCODE.apk) and WeChat's /sns/oauth2/access_token.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final State state = new State();
    public final ProtoApi proto;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    private final Map<String, Api> apis = new HashMap<>();

    interface Api {
        Reply handle(Req req);
    }

    private StubServer(HttpServer http) {
        this.http = http;
        this.url = "http://localhost:" + http.getAddress().getPort();
        this.proto = new ProtoApi(this);
        AppApi.register(this);
        UserApi.register(this);
        HbApi.register(this);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on this machine's loopback; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** An endpoint; with needUser, a request without a valid uid + token gets -4001. */
    void api(String path, boolean needUser, Api api) {
        apis.put(path, needUser ? req -> req.user == null ? Reply.fail(-4001, "登录已过期，请重新登录") : api.handle(req) : api);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Api api = apis.get(path);
            if (api != null && "POST".equals(ex.getRequestMethod())) {
                Req req;
                try {
                    req = new Req(path, JsonParser.parseString(Codec.decodeJson(body)).getAsJsonObject());
                } catch (RuntimeException e) {
                    send(ex, 400, "text/plain", "bad request".getBytes());
                    return;
                }
                Reply reply;
                synchronized (state) {
                    req.user = state.authenticate(req.commonInt("uid", 0), req.common("token"));
                    reply = api.handle(req);
                    if (reply.action == null && req.user != null) {
                        reply.action = req.user.pendingActions.poll();
                    }
                }
                send(ex, 200, "application/octet-stream", Codec.encodeJson(reply.json()));
            } else if (path.startsWith("/img/")) {
                Map<String, String> q = query(ex);
                int w = Math.min(1024, Integer.parseInt(q.getOrDefault("w", "64")));
                int h = Math.min(1024, Integer.parseInt(q.getOrDefault("h", "64")));
                send(ex, 200, "image/png", png(w, h, Integer.parseInt(q.getOrDefault("c", "9E9E9E"), 16)));
            } else if (path.startsWith("/page/")) {
                String html = AppApi.page(this, path.substring("/page/".length()));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/")) {
                byte[] apk = AppApi.download(this, path.substring("/download/".length()));
                send(ex, apk == null ? 404 : 200, "application/vnd.android.package-archive",
                        apk == null ? new byte[0] : apk);
            } else if (path.equals("/sns/oauth2/access_token")) {
                send(ex, 200, "application/json", UserApi.wxAccessToken(this, query(ex)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/proto/") && "POST".equals(ex.getRequestMethod())) {
                proto.serve(ex, path.substring("/proto/".length()), body);
            } else if (path.equals("/update/check") && "POST".equals(ex.getRequestMethod())) {
                send(ex, 200, "application/octet-stream", AppApi.protoUpdate(this, body));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) { // GET's headers (the length a downloader asks for), no body
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    // ---- helpers for the handlers (public for tests that build actions) ----

    /** A JSON object from name/value pairs; null values are left out. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
            }
        }
        return o;
    }

    /** An ActionBean {uri, delay}, or null. */
    public static JsonObject action(String uri) {
        return uri == null ? null : obj("uri", uri, "delay", 0);
    }

    /** route://normal/PATH?params=Base64(JSON), as route/BaseAction decodes it. */
    public static String route(String path, Object params) {
        String b64 = Base64.getEncoder().encodeToString(GSON.toJson(params).getBytes(StandardCharsets.UTF_8));
        return "route://normal/" + path + "?params=" + URLEncoder.encode(b64, StandardCharsets.UTF_8);
    }

    /** Opens a URL in the app's web fragment, the way RouteCompat.openWeb builds the route. */
    public static String web(String pageUrl) {
        String inner = route("fragment/web", obj("url", pageUrl, "hideStatusBar", false, "hideToolbar", false));
        return "route://normal/activity/router?uri=" + URLEncoder.encode(inner, StandardCharsets.UTF_8);
    }

    public static String toast(String msg, String then) {
        return route("action/toast", obj("custom", false, "msg", msg, "gravity", 0, "action", action(then)));
    }

    String abs(String path) {
        return path.startsWith("/") ? url + path : path;
    }

    public String img(String name, String color, int w, int h) {
        return url + "/img/" + name + ".png?c=" + color + "&w=" + w + "&h=" + h;
    }

    public String page(String name) {
        return url + "/page/" + name;
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A decoded request: the common params and `data`; user is set when uid + token are valid. */
    static final class Req {
        final String path;
        final JsonObject json;
        final JsonObject data;
        final JsonElement rawData;
        State.User user;

        Req(String path, JsonObject json) {
            this.path = path;
            this.json = json;
            JsonElement d = json.get("data");
            this.rawData = d;
            this.data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        }

        String common(String name) {
            return str(json, name);
        }

        int commonInt(String name, int def) {
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        }

        String str(String name) {
            return str(data, name);
        }

        int num(String name, int def) {
            JsonElement e = data.get(name);
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        }

        /** deviceId (ANDROID_ID, sent with the phone permission) and guid (UidMaker). */
        String[] deviceIds() {
            return new String[]{common("deviceId"), common("guid")};
        }

        String device() {
            return common("guid") != null ? common("guid") : common("deviceId");
        }

        private static String str(JsonObject o, String name) {
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    static final class Reply {
        int code;
        String message;
        Object data;
        String action;

        static Reply ok(Object data) {
            Reply r = new Reply();
            r.code = 1;
            r.message = "success";
            r.data = data;
            return r;
        }

        static Reply fail(int code, String message) {
            Reply r = new Reply();
            r.code = code;
            r.message = message;
            return r;
        }

        Reply action(String uri) {
            action = uri;
            return this;
        }

        String json() {
            return GSON.toJson(obj("code", code, "message", message, "data", data, "action", StubServer.action(action)));
        }
    }
}
