// Stand-in for the app's cloud service: an in-memory HTTP server seeded from seed.json (core, routing, helpers).
package com.jalnenor.smarthome.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Serves /api/v1/ (and the one /api/v3/ call); every answer is computed from {@link #state()}. */
public class CloudServer {

    interface Handler {
        Object handle(Req r);
    }

    /** An error answer: {"errorDesc": message} with a 4xx status. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON answer (served files). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        byte[] body;
        String contentType;

        String p(String name) {
            return params.get(name);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new Fail(400, "Request body must be a JSON object");
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            pattern = Pattern.compile(re.append(Pattern.quote(path.substring(last))).toString());
        }
    }

    static final Gson GSON = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final JsonObject seed;
    private JsonObject state;
    /** Uploaded files by name (bytes and content type), served back by GET. */
    final Map<String, Raw> files = new HashMap<>();

    public CloudServer(int port) {
        seed = loadSeed();
        reset();
        AccountRoutes.register(this);
        NetworkRoutes.register(this);
        HomeRoutes.register(this);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::dispatch);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The live in-memory state (the seed's shape): what requests stored can be read here. */
    public synchronized JsonObject state() {
        return state;
    }

    /** Restores the whole account from the seed data. */
    public synchronized void reset() {
        state = seed.deepCopy();
        files.clear();
    }

    public static void main(String[] args) {
        CloudServer s = new CloudServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in cloud service at " + s.baseUrl());
    }

    private static JsonObject loadSeed() {
        try (InputStream in = CloudServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return JsonParser.parseString(Files.readString(Paths.get("stubs/cloud/data/seed.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds a route; a path without a leading '/' is relative to /api/v1/. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path.startsWith("/") ? path : "/api/v1/" + path, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req req = new Req();
            Route hit = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(ex.getRequestURI().getPath());
                if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
                    for (int i = 0; i < r.names.size(); i++) req.params.put(r.names.get(i), m.group(i + 1));
                    hit = r;
                    break;
                }
            }
            if (hit == null) throw new Fail(404, "No such endpoint: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    String[] p = kv.split("=", 2);
                    req.query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                            p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                }
            }
            req.body = ex.getRequestBody().readAllBytes();
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Object result;
            synchronized (this) {
                result = hit.handler.handle(req);
            }
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                out = ((Raw) result).bytes;
            } else {
                out = GSON.toJson(result == null ? new JsonObject() : result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(obj("errorDesc", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(obj("errorDesc", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    // ---- helpers for the route files ----

    /** Builds an object from key/value pairs (values: JsonElement, String, Number, Boolean). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A copy of the named members of src (missing ones left out). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /** Copies the named members present in body onto target. */
    static void merge(JsonObject target, JsonObject body, String... keys) {
        for (String k : keys) if (body.has(k) && !body.get(k).isJsonNull()) target.add(k, body.get(k).deepCopy());
    }

    /** A required non-empty string member of a request body, else 400. */
    static String need(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonPrimitive() || e.getAsString().trim().isEmpty()) throw new Fail(400, key + " is required");
        return e.getAsString();
    }

    /** A required boolean member of a request body, else 400. */
    static boolean needBool(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean()) throw new Fail(400, key + " must be true or false");
        return e.getAsBoolean();
    }

    JsonArray list(String key) {
        return state.getAsJsonArray(key);
    }

    /** The entry of state list `key` whose `idKey` equals id, else 404 "<what> not found". */
    JsonObject find(String key, String idKey, String id, String what) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey) && !o.get(idKey).isJsonNull() && o.get(idKey).getAsString().equalsIgnoreCase(id)) return o;
        }
        throw new Fail(404, what + " not found");
    }

    /** A new id with the given prefix, from the counter kept in state. */
    String nextId(String prefix) {
        int n = state.get("seq").getAsInt() + 1;
        state.addProperty("seq", n);
        return prefix + n;
    }

    JsonElement seedValue(String key) {
        return seed.get(key).deepCopy();
    }
}
