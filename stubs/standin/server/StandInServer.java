/*
 * Stand-in for the app's own servers (the HTTP API that the app calls under the ServerConfig base
 * URLs). The real servers command elevators and devices and cannot be had here, so this one plain
 * program answers every path the app calls, on 127.0.0.1 only. It keeps its state in memory, seeded
 * from data.json beside this file, and computes each answer from the request: a login checks the
 * password, a list is the user's elevators, an update changes what the next read returns.
 * The routes of each part of the app live in their own *Routes class and are registered in start().
 * Beside it, on its own port, runs the live data host's DDP endpoint (DdpServer).
 * Run: java -cp <classes> standin.server.StandInServer [port]
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** Answers one request: the returned object is sent as JSON (a JsonElement, a Map or a bean). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: path variables, query and body parameters, headers and the JSON body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> vars = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The JSON body, or the form fields as a JSON object; empty when there is no body. */
        public JsonObject body = new JsonObject();
        public JsonElement json = JsonNull.INSTANCE;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A path variable, else a query parameter, else a body field; null when none is given. */
        public String param(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();

    /** The state: the seed data, changed by the requests. */
    public final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private DdpServer ddp;

    private StandInServer(JsonObject data) {
        this.data = data;
    }

    /** Starts on 127.0.0.1 at the port given (0: any free one) with a fresh copy of the seed data. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(loadSeed());
        // The routes of each part of the app.
        PartsRoutes.register(server);
        MapRoutes.register(server);
        ErrorLogRoutes.register(server);
        CciRoutes.register(server);
        CommissioningRoutes.register(server);
        LpmsRoutes.register(server);
        LoginRoutes.register(server);
        LiveRoutes.register(server);
        RescueRoutes.register(server);
        ElevatorListRoutes.register(server);
        CallingRoutes.register(server);
        CameraRoutes.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        try {
            server.ddp = new DdpServer(server.data).begin();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server: " + server.url() + " " + server.meteorUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's custom server setting takes (api_host). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live data (DDP) host the app's custom server setting takes (meteor_host). */
    public String meteorUrl() {
        return "ws://127.0.0.1:" + ddp.getPort();
    }

    /**
     * An elevator reports on the live data feed: the fields (JSON) go into its document and to
     * every app that follows the elevator.
     */
    public void publishLive(String elevatorId, String documentId, JsonObject fields) {
        ddp.publish(elevatorId, documentId, fields);
    }

    public void stop() {
        http.stop(0);
        try {
            ddp.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Adds a route. The template is the path without the leading "/", with {name} for a path
     * variable, e.g. "lcwe/v3/app/getuserfunctions/{userId}".
     */
    public StandInServer route(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile("/?" + regex + "/?"), names, handler));
        return this;
    }

    /** The app's envelope for a success: code 100 and the payload. */
    public static JsonObject ok(Object data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 100);
        result.addProperty("msg", "success");
        result.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return result;
    }

    /** The app's envelope for a refusal: the code the app handles and its message. */
    public static JsonObject fail(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("standin/server/data.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        int status = 200;
        Object answer;
        try {
            Call call = new Call(method, path);
            parseQuery(exchange.getRequestURI().getRawQuery(), call.query);
            exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k, v.isEmpty() ? "" : v.get(0)));
            readBody(exchange, call);
            answer = null;
            boolean found = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!route.method.equalsIgnoreCase(method) || !m.matches()) continue;
                for (int i = 0; i < route.names.size(); i++) {
                    call.vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                synchronized (data) {
                    answer = route.handler.handle(call);
                }
                found = true;
                break;
            }
            if (!found) {
                status = 404;
                answer = fail(404, "no such path: " + method + " " + path);
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        byte[] bytes = (answer instanceof byte[]) ? (byte[]) answer
                : GSON.toJson(answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readBody(HttpExchange exchange, Call call) throws IOException {
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        if (raw.length == 0) return;
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseQuery(text, form);
            form.forEach(call.body::addProperty);
        } else {
            call.json = JsonParser.parseString(text);
            if (call.json.isJsonObject()) call.body = call.json.getAsJsonObject();
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
