// Stands in for the app's REST backend (api/ApiInterface.kt, base URL https://dashboard.example/): a small HTTP server on loopback.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses each request (query string, JSON, form-urlencoded or multipart body) into one JSON
 * object of parameters, checks the AuthToken header and hands the call to Api.
 * A missing or unknown token is answered with StatusCode 401 in the body, which the app reads
 * (GlobalMethods.moveToLogIn); the HTTP status of that reply is UNAUTHORIZED_HTTP_STATUS.
 */
public class Backend {
    /** The app reacts to 401 only when it can parse the body, so the reply itself is HTTP 200. */
    static final int UNAUTHORIZED_HTTP_STATUS = 200;

    public final Store store;
    private final Api api;
    private final HttpServer server;

    private Backend(int port, Store store) throws IOException {
        this.store = store;
        this.api = new Api(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(int port) {
        return start(port, Store.load());
    }

    public static Backend start(int port, Store store) {
        try {
            return new Backend(port, store);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] a) {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : Integer.getInteger("stubs.port", 8080);
        System.out.println(start(port).baseUrl());
    }

    /** One uploaded file of a multipart body. */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A parsed call: path below api/, parameters, files and the signed-in user (or null). */
    static final class Call {
        String path;
        String method;
        JsonObject p = new JsonObject();
        List<Part> files = new ArrayList<>();
        JsonObject user;
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            Call c = new Call();
            c.method = ex.getRequestMethod();
            c.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            parseForm(ex.getRequestURI().getRawQuery(), c.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            parseBody(type == null ? "" : type, body, c);
            synchronized (store) {
                if (!c.path.startsWith("api/") || !api.knows(c.path.substring(4))) {
                    status = 404;
                    reply = Json.fail(404, "Not found: " + c.path);
                } else {
                    c.path = c.path.substring(4);
                    Integer userId = store.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("AuthToken")));
                    c.user = userId == null ? null : store.find("users", "UserId", userId);
                    if (c.user == null && !api.isPublic(c.path)) {
                        status = UNAUTHORIZED_HTTP_STATUS;
                        reply = Json.fail(401, "Your session has expired. Please log in again.");
                    } else {
                        reply = api.call(c);
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = Json.fail(500, "Server error: " + e);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.addProperty(k, v);
        }
    }

    static void parseBody(String type, byte[] body, Call c) {
        if (body.length == 0) return;
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            parseMultipart(type, body, c);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), c.p);
        } else {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (var en : e.getAsJsonObject().entrySet()) c.p.add(en.getKey(), en.getValue());
            }
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become files. */
    static void parseMultipart(String type, byte[] body, Call c) {
        String boundary = null;
        for (String piece : type.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new IllegalArgumentException("multipart body without boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                c.files.add(new Part(name, fileName, data));
            } else if (name != null) {
                c.p.addProperty(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
