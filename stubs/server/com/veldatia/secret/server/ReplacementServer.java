// Stand-in for the app's own backend (hosts "one", "record" and "status"), which can't be had:
// a small HTTP server on 127.0.0.1 with in-memory state, for the tests and the start command.
package com.veldatia.secret.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ReplacementServer {

    /** One request: its method, path, query and body fields, headers and path groups. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new TreeMap<>();
        public final Map<String, byte[]> files = new TreeMap<>();
        public JSONObject body = new JSONObject();
        public String[] groups = new String[0];
        final HttpExchange exchange;

        Call(HttpExchange exchange) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A field of the JSON body, else of the query or form. */
        public String param(String name) {
            return body.has(name) ? body.optString(name) : params.get(name);
        }

        public int group(int i) {
            return Integer.parseInt(groups[i]);
        }

        /** The session token: header first, then the query or body field. */
        public String token() {
            String token = header("token");
            return token != null && !token.isEmpty() ? token : param("token");
        }

        public String userKey() {
            String key = header("user-key");
            return key != null && !key.isEmpty() ? key : param("user_key");
        }
    }

    /** The answer to a call: a status and a JSON object, or raw bytes for a file. */
    public static class Reply {
        final int status;
        final byte[] data;
        final String type;

        Reply(int status, byte[] data, String type) {
            this.status = status;
            this.data = data;
            this.type = type;
        }
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private final List<Object[]> routes = new ArrayList<>();
    private final HttpServer server;
    /** Every call's method and path, in order; tests read it while the server thread adds to it. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    // state
    public final Map<String, List<JSONObject>> weights = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public ReplacementServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        routes();
    }

    public static ReplacementServer start() throws IOException {
        ReplacementServer s = new ReplacementServer(0);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's hosts (and the uploader's) at this server. */
    public ReplacementServer useForApp() {
        for (String host : new String[]{"one", "record", "status"}) {
            System.setProperty("secret.host." + host, baseUrl());
        }
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer s = new ReplacementServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.server.start();
        System.out.println("replacement server on " + s.baseUrl());
    }

    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Object[]{method, Pattern.compile(pathRegex), handler});
    }

    /** A JSON object from key/value pairs. */
    public static JSONObject obj(Object... kv) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < kv.length; i += 2) {
                o.put((String) kv[i], kv[i + 1]);
            }
            return o;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Reply ok(JSONObject json) {
        return new Reply(200, json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static Reply ok(String key, Object value) {
        return ok(obj(key, value));
    }

    public static Reply error(int status, int code, String message) {
        JSONObject error = obj("message", message, "code", code);
        return new Reply(status, obj("errors", new JSONArray().put(error)).toString()
                .getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** A small solid PNG, the placeholder for every image the server hands out. */
    public static byte[] png(Color color, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            synchronized (log) {
                log.add(call.method + " " + call.path);
            }
            parse(call);
            reply = error(404, 404, "没有这个接口");
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[1]).matcher(call.path);
                if (r[0].equals(call.method) && m.matches()) {
                    call.groups = new String[m.groupCount()];
                    for (int i = 0; i < m.groupCount(); i++) {
                        call.groups[i] = m.group(i + 1);
                    }
                    synchronized (this) {
                        reply = ((Handler) r[2]).handle(call);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            reply = error(500, 500, String.valueOf(e));
        }
        exchange.getResponseHeaders().add("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.data);
        }
    }

    private static void parse(Call call) throws IOException, JSONException {
        String query = call.exchange.getRequestURI().getRawQuery();
        form(query, call.params);
        byte[] data = call.exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(call.exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(data, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            multipart(data, type.substring(type.indexOf("boundary=") + 9), call);
        } else if (text.startsWith("{")) {
            call.body = new JSONObject(text);
        } else if (!text.isEmpty()) {
            form(text, call.params);
        }
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void multipart(byte[] data, String boundary, Call call) {
        String all = new String(data, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                call.files.put(name.group(1), bytes);
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private void routes() {
        AccountRoutes.install(this);
        ContentRoutes.install(this);
        ShopRoutes.install(this);
        route("GET", "/images/(\\w+)\\.png", c -> new Reply(200, png(new Color(0xE91E63), 48, 80), "image/png"));

        // status: start-up splash
        route("GET", "/api/v1/app_square/start_up", c -> ok("start_up_url", baseUrl() + "/images/start_up.png"));

        // status: the uploader's fallback upload
        route("POST", "/api/v1/local_photos.json", c -> {
            byte[] file = c.files.get("file");
            if (empty(c.param("token")) || empty(c.param("user_key")) || file == null || file.length == 0) {
                return error(422, 422, "图片上传失败");
            }
            String key = "photos/" + (uploads.size() + 1) + ".jpg";
            uploads.put(key, file);
            return ok(obj("status", "succeed", "key", key));
        });

        // record: weights, kept per user key
        route("GET", "/api/v2/weights/latest", c -> {
            List<JSONObject> list = weightsOf(c);
            String on = c.param("record_on");
            JSONObject found = null;
            for (JSONObject w : list) {
                if (on == null ? found == null || w.optString("record_on").compareTo(found.optString("record_on")) > 0
                        : on.equals(w.optString("record_on"))) {
                    found = w;
                }
            }
            return found == null ? ok(new JSONObject()) : ok("record", found);
        });
        route("GET", "/api/v2/weights/month", c -> {
            String ym = c.param("year_month");
            JSONArray records = new JSONArray();
            for (JSONObject w : weightsOf(c)) {
                if (w.optString("record_on").replace("-", "").startsWith(ym)) {
                    records.put(w);
                }
            }
            return ok("records", records);
        });
        route("GET", "/api/v2/weights/search", c -> {
            JSONArray records = new JSONArray();
            for (JSONObject w : weightsOf(c)) {
                String on = w.optString("record_on");
                if (on.compareTo(c.param("date_begin")) >= 0 && on.compareTo(c.param("date_end")) <= 0) {
                    records.put(w);
                }
            }
            return ok("records", records);
        });
        route("POST", "/api/v2/weights", c -> {
            String weight = c.param("weight");
            String on = c.param("record_on");
            if (empty(weight) || empty(on)) {
                return error(422, 422, "体重和日期不能为空");
            }
            List<JSONObject> list = weightsOf(c);
            list.removeIf(w -> on.equals(w.optString("record_on")));
            JSONArray photos = c.body.optJSONArray("photos");
            JSONObject record = obj("weight", weight, "record_on", on, "photos", photos == null ? new JSONArray() : photos);
            list.add(record);
            list.sort((a, b) -> a.optString("record_on").compareTo(b.optString("record_on")));
            return ok("record", record);
        });
    }

    private List<JSONObject> weightsOf(Call c) {
        return weights.computeIfAbsent(String.valueOf(c.userKey()), k -> new ArrayList<>());
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
