/*
 * Stand-in for the app's backend API (stubs/server), on the JDK's com.sun.net.httpserver.
 * It answers the paths the app calls by path alone (the host is ignored), reads form fields and
 * multipart uploads, keeps its state in memory (Store) starting from the seed files, and serves
 * uploaded files and one placeholder image and sound from itself.
 * Run alone: java ... com.zendavia.xingfupl.server.StubServer [port]   (default 8080)
 */
package com.zendavia.xingfupl.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    /** Answers one path; what it returns goes under "data" of {"err":0,...}. */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** A handler's answer whose keys stand at the top level beside "err":0 instead of under "data". */
    public static class Top extends LinkedHashMap<String, Object> {
    }

    /** A handler's answer written as it is, without "err" (an outside service's own shape). */
    public static class Plain extends LinkedHashMap<String, Object> {
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Store store = new Store();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final byte[] placeholderPng;
    private final byte[] sampleWav;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        placeholderPng = placeholder();
        sampleWav = silence();
        AccountApi.register(this);
        ContentApi.register(this);
        CourseApi.register(this);
        ActivityApi.register(this);
        GiftApi.register(this);
        PointApi.register(this);
        WalletApi.register(this);
        SignApi.register(this);
        DailyApi.register(this);
        WeChatApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.baseUrl() + " (run the app with -Dxingfupl.server=" + server.baseUrl() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers the handler of a path such as /index.php/member/Apinologin/login. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** URL of the placeholder image this server serves. */
    public static String image(Req req) {
        return req.baseUrl + "/static/placeholder.png";
    }

    /** URL of the short sound this server serves as course media. */
    public static String media(Req req) {
        return req.baseUrl + "/static/sample.wav";
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/") || path.startsWith("/files/")) {
                byte[] body = path.equals("/static/placeholder.png") ? placeholderPng
                        : path.equals("/static/sample.wav") ? sampleWav
                        : store.uploads.get(path.substring("/files/".length()));
                send(ex, body == null ? 404 : 200, path.endsWith(".wav") ? "audio/wav" : "image/png",
                        body == null ? new byte[0] : body);
                return;
            }
            // URLs in the answers, such as image() and media(), are built from the Host header the
            // app sent. They therefore point back at this server, whichever host the app was
            // given.
            Req req = new Req("http://" + ex.getRequestHeaders().getFirst("Host"));
            parse(ex, req);
            String auth = req.str("auth", "");
            req.member = auth.isEmpty() ? null : store.sessions.get(auth);
            Handler handler = routes.get(path);
            Object answer;
            if (handler == null) {
                // An unknown path still answers HTTP 200, with a JSON error body carrying code
                // 404.
                answer = map("err", 1, "code", 404, "content", "no such path: " + path);
            } else {
                try {
                    Object data = handler.handle(req);
                    if (data instanceof Plain) {
                        answer = data;
                    } else if (data instanceof Top) {
                        Map<String, Object> top = map("err", 0);
                        top.putAll((Top) data);
                        answer = top;
                    } else {
                        answer = map("err", 0, "data", data == null ? "" : data);
                    }
                } catch (ApiError e) {
                    answer = map("err", 1, "code", e.code, "content", e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(HttpExchange ex, Req req) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, req);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req);
        }
    }

    private static void parseForm(String form, Req req) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            req.add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                req.files.put(name, new Req.Upload(fileName, bytes));
            } else {
                req.add(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] placeholder() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, new Color(0x4A90D9).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One second of 8 kHz 8-bit mono silence as a WAV file. */
    private static byte[] silence() {
        int samples = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 36 + samples);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 16);
        out.write(1);
        out.write(0);
        out.write(1);
        out.write(0);
        writeInt(out, 8000);
        writeInt(out, 8000);
        out.write(1);
        out.write(0);
        out.write(8);
        out.write(0);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, samples);
        for (int i = 0; i < samples; i++) {
            out.write(128);
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }
}
