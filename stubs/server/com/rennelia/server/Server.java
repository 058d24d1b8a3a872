// Stand-in for the app's backend: a small in-memory HTTP server on 127.0.0.1 for the tests and the start command.
package com.rennelia.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Server {

    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    public static class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(String msg) {
            this(500, msg);
        }
    }

    public static class Raw {
        final String body;

        public Raw(Object o) {
            body = o instanceof String ? (String) o : JSON.toJSONString(o, SerializerFeature.WriteDateUseDateFormat);
        }
    }

    static final Store db = new Store();
    static final Map<String, Handler> routes = new HashMap<>();
    static final Set<String> open = new HashSet<>();
    static final Map<String, String> captchas = new ConcurrentHashMap<>();
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    static final Random random = new Random();
    private static HttpServer http;

    static {
        Account.init();
        Cargo.init();
        Order.init();
        Money.init();
        Tax.init();
    }

    static void on(String path, Handler h) {
        routes.put(path, h);
    }

    static void pub(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    public static synchronized int start() {
        return start(0);
    }

    public static synchronized int start(int port) {
        if (http != null) return port();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", Server::serve);
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
        return port();
    }

    public static int port() {
        return http.getAddress().getPort();
    }

    public static String url() {
        return "http://127.0.0.1:" + port();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static String lastCaptcha(String phone) {
        return captchas.get(phone);
    }

    public static List<JSONObject> rows(String table) {
        return db.t(table);
    }

    public static void reset() {
        db.tables.clear();
        captchas.clear();
        files.clear();
    }

    public static Store store() {
        return db;
    }

    public static JSONObject approve(String phone) {
        JSONObject u = db.one("user", "phone", phone);
        u.put("verify_status", "Y");
        u.put("gmt_verify", Store.now());
        return u;
    }

    public static JSONObject approveRoute(String phone) {
        JSONObject u = db.one("user", "phone", phone);
        u.put("route_status", "Y");
        return u;
    }

    public static JSONObject deposit(String phone, String amount) {
        return Money.deposit(phone, new java.math.BigDecimal(amount));
    }

    public static byte[] file(String name) {
        return files.get(name);
    }

    private static void serve(HttpExchange ex) {
        JSONObject out = new JSONObject(true);
        String body;
        int status = 200;
        Req q = null;
        try {
            String path = ex.getRequestURI().getPath();
            Handler h = routes.get(path);
            if (h == null) {
                status = 404;
                body = "{\"code\":404,\"msg\":\"not found\",\"message\":\"not found\"}";
            } else {
                q = new Req(ex, readAll(ex.getRequestBody()));
                if (!open.contains(path) && q.user == null) throw new Fail(401, "请登录后操作");
                Object data = h.handle(q);
                if (data instanceof Raw) {
                    body = ((Raw) data).body;
                } else {
                    out.put("code", 200);
                    out.put("msg", q.msg);
                    out.put("message", q.msg);
                    out.put("data", data);
                    out.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    out.putAll(q.extra);
                    body = JSON.toJSONString(out, SerializerFeature.WriteDateUseDateFormat, SerializerFeature.DisableCircularReferenceDetect);
                }
            }
        } catch (Fail f) {
            body = error(f.code, f.getMessage(), f.data, q);
        } catch (Exception e) {
            e.printStackTrace();
            body = error(500, "系统错误：" + e, null, null);
        }
        try {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    private static String error(int code, String msg, Object data, Req q) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("message", msg);
        o.put("data", data);
        if (q != null) o.putAll(q.extra);
        return o.toJSONString();
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static String code6() {
        return String.format("%06d", random.nextInt(1000000));
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("server " + url());
        Thread.currentThread().join();
    }
}
