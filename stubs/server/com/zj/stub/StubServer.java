/*
 * Stand-in for the app's backends and the outside services they reach (not the real servers):
 * Base A (ApiConstants.API, answers in the BaseBean shape code/msg/success/data), Base B
 * (ApiAlineConstants.API, BaseAlineBean shape status/showMessage/data), the static files, the
 * OSS object store with its STS answer, and the OCR gateway. A JDK HTTP server on 127.0.0.1 that
 * the tests and the start run in-process; state lives in memory, reference data is seeded from
 * stubs/server/data. Each routes class adds the endpoints of its area.
 */
package com.zj.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: returns the data part of the answer, or throws Fail with the message shown to the user. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A raw endpoint writes its own answer (static files, object store, OCR). */
    public interface RawHandler {
        Raw handle(Req req) throws Exception;
    }

    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Extra response headers (e.g. the object store's ETag). */
        public final Map<String, String> headers = new HashMap<>();

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Raw json(String json) {
            return new Raw(200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A refused request: the message goes back as msg (Base A) or showMessage (Base B). */
    public static class Fail extends Exception {
        public final int code;

        public Fail(String msg) {
            this(500, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().create();
    public static final String DATA_DIR = System.getProperty("stub.data", "stubs/server/data");

    private final HttpServer mServer;
    private final Map<String, Handler> mBaseA = new HashMap<>();
    private final Map<String, Handler> mBaseB = new HashMap<>();
    private final Map<String, RawHandler> mRaw = new HashMap<>();
    /** Base A paths that need no ticket (login, password reset …). */
    private final Set<String> mOpenA = new HashSet<>();
    /** Base B paths that need no ticket. */
    private final Set<String> mOpenB = new HashSet<>();
    public final State state = new State();

    private StubServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::serve);
        mServer.setExecutor(Executors.newCachedThreadPool());
        AccountRoutes.register(this);
        MerchantRoutes.register(this);
        KeeperRoutes.register(this);
        AlineRoutes.register(this);
        OlderRoutes.register(this);
        StorageRoutes.register(this);
    }

    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.mServer.start();
        return server;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public String baseA() {
        return url() + "a/";
    }

    public String baseB() {
        return url() + "b/";
    }

    /** Base A endpoint; needs an issued ticket in the C-User-ticket header unless open. */
    public void a(String path, Handler h) {
        mBaseA.put(path, h);
    }

    public void openA(String path, Handler h) {
        mBaseA.put(path, h);
        mOpenA.add(path);
    }

    /** Base B endpoint; needs an issued ticket in the ticket parameter unless open. */
    public void b(String path, Handler h) {
        mBaseB.put(path, h);
    }

    public void openB(String path, Handler h) {
        mBaseB.put(path, h);
        mOpenB.add(path);
    }

    /** Any other path under this server, e.g. "static/system/city.json" or "oss/". A path ending in / takes all below it. */
    public void raw(String path, RawHandler h) {
        mRaw.put(path, h);
    }

    public static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA_DIR, name).toPath()), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Req req = Req.parse(ex);
            out = dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", out.contentType);
        for (Map.Entry<String, String> h : out.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
    }

    private Raw dispatch(Req req) throws Exception {
        String path = req.path.startsWith("/") ? req.path.substring(1) : req.path;
        if (path.startsWith("a/") && mBaseA.containsKey(path.substring(2))) {
            String p = path.substring(2);
            Map<String, Object> answer = new HashMap<>();
            try {
                String ticket = req.header("C-User-ticket");
                if (!mOpenA.contains(p)) {
                    req.salesman = state.salesmanOfB(ticket);
                    if (req.salesman == null) throw new Fail(401, "登录已过期，请重新登录");
                }
                Object data = mBaseA.get(p).handle(req);
                answer.put("code", 200);
                answer.put("msg", "操作成功");
                answer.put("success", true);
                answer.put("data", data);
            } catch (Fail f) {
                answer.put("code", f.code);
                answer.put("msg", f.getMessage());
                answer.put("success", false);
            }
            return Raw.json(GSON.toJson(answer));
        }
        if (path.startsWith("b/") && mBaseB.containsKey(path.substring(2))) {
            String p = path.substring(2);
            Map<String, Object> answer = new HashMap<>();
            try {
                if (!mOpenB.contains(p)) {
                    req.salesman = state.salesmanOfA(req.param("ticket"));
                    if (req.salesman == null) throw new Fail(401, "登录已过期，请重新登录");
                }
                Object data = mBaseB.get(p).handle(req);
                answer.put("status", 1);
                answer.put("showMessage", "");
                answer.put("data", data);
            } catch (Fail f) {
                answer.put("status", 0);
                answer.put("showMessage", f.getMessage());
            }
            return Raw.json(GSON.toJson(answer));
        }
        RawHandler h = mRaw.get(path);
        if (h == null) {
            for (Map.Entry<String, RawHandler> e : mRaw.entrySet()) {
                if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                    h = e.getValue();
                    break;
                }
            }
        }
        if (h != null) return h.handle(req);
        System.err.println("StubServer: no endpoint for " + req.method + " " + req.path);
        return new Raw(404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
    }
}
