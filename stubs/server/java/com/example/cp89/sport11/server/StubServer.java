/*
 * Stand-in for the sport11 app's backend server (the API behind ApiClient, the image upload at
 * api/Upload/ and the captcha image at api/User/ValidateCode), which can't be had. It answers every
 * controller/action the app calls from an in-memory store seeded from
 * stubs/server/resources/sport11-server/seed.json. Test class path only; not part of the app.
 */
package com.example.cp89.sport11.server;

import com.example.cp89.sport11.encryption.MyAESencrypt;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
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
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The server stand-in: {@code new StubServer().start()} listens on 127.0.0.1 at the port of system
 * property {@code sport11.server.port} (default 18089); {@link #store()} gives tests the data;
 * {@link #stop()} ends it. {@link #main} is the start command.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 18089;

    private final int port;
    private final String key;
    private volatile Store store;
    private final Map<String, Req.Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() {
        this(Integer.getInteger("sport11.server.port", DEFAULT_PORT));
    }

    public StubServer(int port) {
        this.port = port;
        String envKey = System.getenv("SPORT11_P2P_KEY");
        this.key = envKey == null || envKey.isEmpty() ? "sport11-stub-key" : envKey;
        this.store = new Store(baseUrl(), Store.loadSeed());
        Users.register(routes);
        Matches.register(routes);
        Data.register(routes);
        Content.register(routes);
        Recommend.register(routes);
    }

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public Store store() {
        return store;
    }

    /** Starts over from the seed, as tests do before each test. */
    public void reset() {
        store = new Store(baseUrl(), Store.loadSeed());
    }

    public synchronized StubServer start() throws IOException {
        if (http != null) return this;
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "sport11-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        store.log("listening at " + baseUrl());
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        http = null;
        pool.shutdownNow();
        pool = null;
        store.log("stopped");
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String lower = path.toLowerCase();
            if (lower.equals("api/upload")) {
                upload(ex);
            } else if (lower.equals("api/user/validatecode")) {
                captcha(ex);
            } else if (lower.startsWith("api/")) {
                api(ex, path.substring(4));
            } else if (lower.startsWith("upload/")) {
                byte[] body;
                synchronized (store) {
                    body = store.uploads.get(path.substring(7));
                }
                if (body == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", body);
            } else if (lower.startsWith("img/")) {
                send(ex, 200, "image/png", png(path, null));
            } else if (lower.startsWith("animation/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><p>动画直播 " + path.substring(10) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (lower.equals("agreement")) {
                // The user agreement (type 1) or privacy policy (type 2) that WebUrlActivity shows.
                JsonObject page;
                synchronized (store) {
                    page = store.config().getAsJsonObject("agreements").getAsJsonObject(query(ex.getRequestURI().getRawQuery()).getOrDefault("type", "1"));
                }
                if (page == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + page.get("title").getAsString() + "</title></head><body><p>"
                        + page.get("content").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            store.log("error serving " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(500, "服务器错误: " + e, JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Map<String, String> form = new HashMap<>(query(ex.getRequestURI().getRawQuery()));
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) form.putAll(query(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        JsonObject params = decode(form.get("data"));
        if (params == null) {
            store.log(ex.getRequestMethod() + " api/" + route + " -> data not readable");
            send(ex, 200, "application/json; charset=utf-8", envelope(-2, "请求参数解析失败", JsonNull.INSTANCE));
            return;
        }
        Req.Handler h = routes.get(route.toLowerCase());
        if (h == null) {
            store.log(ex.getRequestMethod() + " api/" + route + " -> no such endpoint");
            send(ex, 404, "application/json; charset=utf-8", envelope(404, "接口不存在: " + route, JsonNull.INSTANCE));
            return;
        }
        byte[] body;
        synchronized (store) {
            Req r = new Req(store, params, requester(ex));
            JsonElement data;
            int code = 1;
            String msg = "success";
            try {
                data = h.handle(r);
            } catch (Req.Fail f) {
                code = f.code;
                msg = f.getMessage();
                data = JsonNull.INSTANCE;
            }
            store.log(ex.getRequestMethod() + " api/" + route + " " + params + " -> " + code + (code == 1 ? "" : " " + msg));
            body = envelope(code, msg, data == null ? JsonNull.INSTANCE : data);
        }
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    /** The JSON params inside {@code data}; an empty object when there is no data, null when it can't be read. */
    private JsonObject decode(String data) {
        if (data == null || data.isEmpty()) return new JsonObject();
        String json = MyAESencrypt.decrypt(key, data);
        if (json == null || json.isEmpty()) return null;
        try {
            JsonElement e = new JsonParser().parse(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String requester(HttpExchange ex) {
        return ex.getRemoteAddress().getAddress().getHostAddress();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                out.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ------------------------------------------------------------------ captcha and images

    /** A PNG showing the code; the code is the one User/Login and User/Register must get as validateCode. */
    private void captcha(HttpExchange ex) throws IOException {
        String code;
        synchronized (store) {
            code = store.issueCaptcha(requester(ex));
        }
        send(ex, 200, "image/png", png(null, code));
    }

    /** A 100x40 PNG: the text when given, else a tile coloured from the path. */
    static byte[] png(String path, String text) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        if (text == null) {
            g.setColor(new Color(0x404040 + (path.hashCode() & 0xBFBFBF)));
            g.fillRect(0, 0, 100, 40);
        } else {
            Random rnd = new Random(text.hashCode());
            g.setColor(new Color(0xF2F2F2));
            g.fillRect(0, 0, 100, 40);
            for (int n = 0; n < 6; n++) {
                g.setColor(new Color(rnd.nextInt(0xFFFFFF)));
                g.drawLine(rnd.nextInt(100), rnd.nextInt(40), rnd.nextInt(100), rnd.nextInt(40));
            }
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
            for (int n = 0; n < text.length(); n++) {
                g.setColor(new Color(rnd.nextInt(0x808080)));
                g.drawString(String.valueOf(text.charAt(n)), 10 + n * 21, 30);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ upload

    /**
     * Multipart upload (fields file, type, imagetype, value; Authorization: Bearer token). The image
     * is kept in memory and served at upload/NAME; type 1 (avatar) also becomes the user's logo.
     */
    private void upload(HttpExchange ex) throws IOException {
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        int b = ctype == null ? -1 : ctype.indexOf("boundary=");
        if (b >= 0) {
            String boundary = ctype.substring(b + 9).replace("\"", "").split(";")[0].trim();
            multipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), parts, fileNames);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
        JsonObject reply = new JsonObject();
        synchronized (store) {
            byte[] file = parts.get("file");
            if (file == null || file.length == 0) {
                reply.addProperty("code", 0);
                reply.addProperty("msg", "没有收到文件");
                reply.addProperty("fileName", "");
            } else {
                String original = fileNames.containsKey("file") ? fileNames.get("file") : "image.jpg";
                String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).toLowerCase() : ".jpg";
                String name = store.nextId("img") + ext;
                store.uploads.put(name, file);
                String url = baseUrl() + "upload/" + name;
                String type = parts.containsKey("type") ? new String(parts.get("type"), StandardCharsets.UTF_8).trim() : "";
                JsonObject user = store.userByToken(token);
                if ("1".equals(type) && user != null) user.addProperty("logo", url);
                store.log("upload " + original + " (" + file.length + " bytes, type " + type + ") -> " + url);
                reply.addProperty("code", 1);
                reply.addProperty("fileName", url);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void multipart(byte[] body, byte[] boundary, Map<String, byte[]> parts, Map<String, String> fileNames) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = next - 2;
            String name = attr(headers, "name");
            if (name != null && dataEnd >= dataStart) {
                byte[] data = new byte[dataEnd - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                parts.put(name, data);
                String fileName = attr(headers, "filename");
                if (fileName != null) fileNames.put(name, fileName);
            }
            pos = next;
        }
    }

    private static String attr(String headers, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int n = from; n <= data.length - pattern.length; n++) {
            for (int k = 0; k < pattern.length; k++) if (data[n + k] != pattern[k]) continue outer;
            return n;
        }
        return -1;
    }
}
