// Stand-in for the app's own server, which can't be had here: a small working replacement on the
// JDK's HTTP server, run in-process on 127.0.0.1. Each endpoint is a handler that computes its
// reply from the request and the Store. Field names are the ones the app's ApiRequestBuilder sends.
package com.jalrevio.global.shaogood.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShaogoodServer {

    /** The port of the app's server_url setting. */
    public static final int DEFAULT_PORT = 8080;
    public static final String APP_API = "/shaogood/mobile/appApi";
    /** Files and images are served under this path, by their name in Store.files. */
    public static final String FILES = "/files/";
    /** The file the app-update download serves: a made-up package of the newer build. */
    public static final String RELEASE_APK = "app-shaogood-release.apk";

    /** One endpoint: computes the reply from the request and the store. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    /** A parsed request: query and form fields in one map, uploaded files in another. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The field's value, or null when it was not sent. */
        public String get(String name) {
            return params.get(name);
        }

        /** The field's value, or "" when it was not sent. */
        public String text(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** A reply: status, content type and body. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(String type, byte[] body) {
            return new Reply(200, type, body);
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public ShaogoodServer(Store store) {
        this.store = store;
        route(APP_API + "/home/domain.php", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("base_url", origin());
            reply.addProperty("new_url", origin());
            return Reply.json(reply);
        });
        route(APP_API + "/home/exrate.php", request -> Reply.json(ok(store.seedObject("rates"))));
        // the newest build of the app, which a login reply's version above the app's own offers
        route(APP_API.replace("appApi", "download/app/app-shaogood-release.apk"),
                request -> Reply.bytes("application/vnd.android.package-archive", store.files.get(RELEASE_APK)));
        AccountRoutes.register(this, store);
        GoodsRoutes.register(this, store);
        OrderRoutes.register(this, store);
        CollectRoutes.register(this, store);
        MiscRoutes.register(this, store);
    }

    /** A server on the data of /seed.json. */
    public ShaogoodServer() throws IOException {
        this(Store.fromSeed());
    }

    /** Adds or replaces the endpoint at path. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public ShaogoodServer start() throws IOException {
        return start(DEFAULT_PORT);
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port; port() tells which). */
    public ShaogoodServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app reaches this server at, e.g. http://127.0.0.1:8080. */
    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** The last SMS code "sent" to mobile, as the phone would show it; null when none was sent. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** {"code":"success","msg":"","data":data} */
    public static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "success");
        reply.addProperty("msg", "");
        reply.add("data", GSON.toJsonTree(data));
        return reply;
    }

    /** {"code":"error","msg":msg} */
    public static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "error");
        reply.addProperty("msg", msg);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = parse(exchange);
            Handler handler = routes.get(request.path);
            synchronized (store) {
                if (handler != null) {
                    reply = handler.handle(request);
                } else if (request.path.startsWith(FILES) && store.files.containsKey(request.path.substring(FILES.length()))) {
                    String name = request.path.substring(FILES.length());
                    reply = Reply.bytes(name.endsWith(".png") ? "image/png" : "application/octet-stream", store.files.get(name));
                } else {
                    reply = Reply.notFound();
                }
            }
        } catch (IOException | RuntimeException e) {
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        readPairs(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readPairs(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    /** name=value&... (URL-encoded) into params. */
    private static void readPairs(String encoded, Map<String, String> params) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts into params, parts with a filename into files. */
    private static void readMultipart(byte[] body, String boundary, Request request) {
        // ISO-8859-1 maps each byte to one char, so indexes into the text are indexes into body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        // each part: delimiter CRLF headers CRLF CRLF content CRLF; the last delimiter ends in "--"
        while (start >= 0 && !text.startsWith("--", start + delimiter.length())) {
            int headersStart = start + delimiter.length() + 2;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            int next = headersEnd < 0 ? -1 : text.indexOf("\r\n" + delimiter, headersEnd);
            if (next < 0) break;
            String headers = text.substring(headersStart, headersEnd);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            if (filename != null) {
                request.files.put(name, content);
            } else {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
    }

    /** The value of name="..." in a Content-Disposition header, or null. */
    private static String attribute(String headers, String name) {
        Matcher matcher = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
