// Stands in for the app's API server: a small HTTP server on the loopback that answers the app's
// /api/<name>.php calls (plist or raw text) from an in-memory Store, and serves the pictures under
// /api/images/ and /api/dishImg/. This file holds the transport and the plist writer.
package apistub;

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer {

    /** One endpoint: returns a List (answered as plist) or a Reply (raw text, html, bytes). */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    /** A parsed request: parameters from the query and the body, uploaded files by part name. */
    public static class Req {
        public final String method;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        Req(String method) {
            this.method = method;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public double dbl(String key) {
            try {
                return Double.parseDouble(get(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int num(String key, int fallback) {
            try {
                return (int) Math.round(Double.parseDouble(get(key).trim()));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** One file part of a multipart body. */
    public static class Upload {
        public final String fileName;
        public final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** A non-plist answer. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply text(String text) {
            return new Reply(200, "text/plain; charset=utf-8", text.trim().getBytes(StandardCharsets.UTF_8));
        }

        public static Reply html(String title, String bodyHtml) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                    + bodyHtml + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();

    private ApiServer(Store store) throws IOException {
        this.store = store;
        // the loopback address, on a port the system picks
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        store.baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
        PeopleApi.register(routes, store);
        DishApi.register(routes, store);
        PlaceApi.register(routes, store);
        ExtraApi.register(routes, store);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
    }

    /** Loads the seed and starts listening on a free loopback port. */
    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer(Store.loadSeed());
        apiServer.server.start();
        return apiServer;
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Req req = new Req(exchange.getRequestMethod());
            parseParams(exchange.getRequestURI().getRawQuery(), req.params);
            readBody(exchange, req);
            synchronized (store) {
                reply = answer(path, req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/xml; charset=utf-8", plist(null).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply answer(String path, Req req) throws Exception {
        if (path.startsWith("/api/images/") || path.startsWith("/api/dishImg/")) {
            byte[] file = store.files.get(path);
            if (file != null) {
                return new Reply(200, path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png" : "image/jpeg", file);
            }
            if (path.endsWith(".png") || path.endsWith(".jpg")) {
                return new Reply(200, "image/png", placeholderPng(path));
            }
            return new Reply(404, "text/plain", new byte[0]);
        }
        String name = path.startsWith("/api/") && path.endsWith(".php") ? path.substring(5, path.length() - 4) : path;
        Endpoint endpoint = routes.get(name);
        if (endpoint == null) {
            System.err.println("apistub: no endpoint for " + path);
            return new Reply(404, "text/xml; charset=utf-8", plist(null).getBytes(StandardCharsets.UTF_8));
        }
        // Whoever sends a position with their id leaves it as their last known location.
        if (req.params.containsKey("chid") && req.dbl("lat") != 0 && req.dbl("lon") != 0) {
            store.seen(req.get("chid"), req.dbl("lat"), req.dbl("lon"));
        }
        Object result = endpoint.handle(req);
        if (result instanceof Reply) {
            return (Reply) result;
        }
        return new Reply(200, "text/xml; charset=utf-8", plist((List<?>) result).getBytes(StandardCharsets.UTF_8));
    }

    // ---- request parsing ----

    static void parseParams(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!key.isEmpty()) {
                into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            // a raw "%" the app did not encode
            return s.replace('+', ' ');
        }
    }

    private static void readBody(HttpExchange exchange, Req req) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        byte[] body = buffer.toByteArray();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseParams(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/form-data")) {
            int at = type.indexOf("boundary=");
            String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            parseMultipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), req);
        }
    }

    private static void parseMultipart(byte[] body, byte[] boundary, Req req) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // drop the CRLF before the boundary
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, new Upload(fileName, data));
                } else {
                    req.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String attribute) {
        String marker = " " + attribute + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + attribute + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- plist writer ----

    /** Root <plist> holding one <array>; Maps become <dict>, Lists <array>, everything else <string>. */
    static String plist(List<?> items) {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\">");
        write(out, items == null ? new java.util.ArrayList<Object>() : items);
        return out.append("</plist>").toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.isEmpty()) {
                out.append("<dict/>");
                return;
            }
            out.append("<dict>");
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                out.append("<key>").append(esc(String.valueOf(entry.getKey()))).append("</key>");
                write(out, entry.getValue());
            }
            out.append("</dict>");
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            if (list.isEmpty()) {
                out.append("<array/>");
                return;
            }
            out.append("<array>");
            for (Object item : list) {
                write(out, item);
            }
            out.append("</array>");
        } else {
            String text = value == null ? "" : String.valueOf(value);
            out.append("<string>").append(esc(text.replaceAll("\r?\n|\r", " "))).append("</string>");
        }
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- pictures nobody uploaded: one solid colour, picked from the name ----

    private static byte[] placeholderPng(String path) throws IOException {
        int[] palette = {0xE57373, 0xFFB74D, 0x81C784, 0x64B5F6, 0xBA68C8, 0x4DB6AC, 0xF06292, 0xA1887F};
        int rgb = palette[(path.hashCode() & 0x7fffffff) % palette.length];
        int size = 240;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) {
            packed.write(chunk, 0, deflater.deflate(chunk));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        pngChunk(png, "IHDR", header);
        pngChunk(png, "IDAT", packed.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        int length = data.length;
        png.write(new byte[]{(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length});
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        png.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }
}
