/*
 * Stand-in for the live data host (Meteor): DDP, JSON messages over a WebSocket, on its own
 * 127.0.0.1 port (the app's meteor_host; it appends /websocket). It answers connect and ping,
 * the password login (users of data.json's ddp.users, digest sha-256), subscriptions by elevator
 * id (the documents of ddp.documents.<id>, then ready) and the methods the app calls (ele_warden:
 * recorded in ddp.calls; the warden then reports its state). The elevators' own reports come in
 * through publish: each document is kept and sent to the connections that follow the elevator.
 * The seed documents of the live data are data.json's liveDocuments.<id>.<document>.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

final class DdpServer extends WebSocketServer {
    private final JsonObject data;
    private final CountDownLatch started = new CountDownLatch(1);
    /** The logged-in user id of each connection. */
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    /** The elevator id of each subscription, by subscription id, of each connection. */
    private final Map<WebSocket, Map<String, String>> subscriptions = new ConcurrentHashMap<>();

    DdpServer(JsonObject data) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.data = data;
        data.getAsJsonObject("ddp").add("calls", new JsonArray());
        JsonObject documents = data.getAsJsonObject("ddp").getAsJsonObject("documents");
        for (Map.Entry<String, JsonElement> elevator : data.getAsJsonObject("liveDocuments").entrySet()) {
            if (!documents.has(elevator.getKey())) {
                documents.add(elevator.getKey(), new JsonObject());
            }
            elevator.getValue().getAsJsonObject().entrySet()
                    .forEach(doc -> documents.getAsJsonObject(elevator.getKey()).add(doc.getKey(), doc.getValue()));
        }
    }

    /** Starts and waits until the port is bound. */
    DdpServer begin() throws InterruptedException {
        setReuseAddr(true);
        start();
        started.await();
        return this;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
        subscriptions.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject in = JsonParser.parseString(text).getAsJsonObject();
        String type = in.has("msg") ? in.get("msg").getAsString() : "";
        synchronized (data) {
            switch (type) {
                case "connect":
                    send(conn, message("connected", "session", UUID.randomUUID().toString()));
                    break;
                case "ping":
                    send(conn, in.has("id") ? message("pong", "id", in.get("id").getAsString()) : message("pong", null, null));
                    break;
                case "sub":
                    subscribe(conn, in.get("id").getAsString(), in.get("name").getAsString());
                    break;
                case "unsub":
                    subscriptions.getOrDefault(conn, new ConcurrentHashMap<>()).remove(in.get("id").getAsString());
                    send(conn, message("nosub", "id", in.get("id").getAsString()));
                    break;
                case "method":
                    call(conn, in);
                    break;
                default:
                    break;
            }
        }
    }

    private void subscribe(WebSocket conn, String subId, String elevatorId) {
        subscriptions.computeIfAbsent(conn, c -> new ConcurrentHashMap<>()).put(subId, elevatorId);
        JsonObject documents = data.getAsJsonObject("ddp").getAsJsonObject("documents").getAsJsonObject(elevatorId);
        if (documents != null) {
            for (Map.Entry<String, JsonElement> doc : documents.entrySet()) {
                JsonObject added = message("added", "collection", elevatorId);
                added.addProperty("id", doc.getKey());
                added.add("fields", doc.getValue());
                send(conn, added);
            }
        }
        JsonObject ready = message("ready", null, null);
        JsonArray subs = new JsonArray();
        subs.add(subId);
        ready.add("subs", subs);
        send(conn, ready);
    }

    private void call(WebSocket conn, JsonObject in) {
        String method = in.get("method").getAsString();
        JsonArray params = in.has("params") ? in.getAsJsonArray("params") : new JsonArray();
        JsonObject result = message("result", "id", in.get("id").getAsString());
        if ("login".equals(method)) {
            JsonObject login = params.get(0).getAsJsonObject();
            String name = login.getAsJsonObject("user").get("username").getAsString();
            String digest = login.getAsJsonObject("password").get("digest").getAsString();
            JsonObject user = null;
            for (JsonElement e : data.getAsJsonObject("ddp").getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("username").getAsString().equals(name) && sha256(u.get("password").getAsString()).equals(digest)) user = u;
            }
            if (user == null) {
                result.add("error", error(403, "Incorrect password"));
            } else {
                users.put(conn, user.get("id").getAsString());
                JsonObject session = new JsonObject();
                session.add("id", user.get("id"));
                session.addProperty("token", UUID.randomUUID().toString());
                result.add("result", session);
            }
        } else if (!users.containsKey(conn)) {
            result.add("error", error(401, "Log in first"));
        } else if ("ele_warden".equals(method)) {
            String devId = params.size() > 0 && params.get(0).isJsonPrimitive() ? params.get(0).getAsString() : null;
            JsonObject documents = data.getAsJsonObject("ddp").getAsJsonObject("documents");
            if (devId == null || !documents.has(devId) || !documents.getAsJsonObject(devId).has("warden")) {
                result.add("error", error(404, "No warden on device " + devId));
            } else {
                JsonObject record = new JsonObject();
                record.addProperty("method", method);
                record.add("params", params);
                record.addProperty("userId", users.get(conn));
                data.getAsJsonObject("ddp").getAsJsonArray("calls").add(record);
                result.addProperty("result", "ok");
                // Asked for its state, the warden reports it again.
                JsonObject report = documents.getAsJsonObject(devId).getAsJsonObject("warden").deepCopy();
                report.addProperty("ts", System.currentTimeMillis());
                publish(devId, "warden", report);
            }
        } else {
            result.add("error", error(404, "Method '" + method + "' not found"));
        }
        send(conn, result);
    }

    /**
     * An elevator's report: the fields go into its document and to every connection that follows
     * the elevator, as "added" for a new document and "changed" otherwise.
     */
    void publish(String elevatorId, String documentId, JsonObject fields) {
        synchronized (data) {
            JsonObject documents = data.getAsJsonObject("ddp").getAsJsonObject("documents");
            if (!documents.has(elevatorId)) {
                documents.add(elevatorId, new JsonObject());
            }
            JsonObject elevator = documents.getAsJsonObject(elevatorId);
            boolean added = !elevator.has(documentId);
            if (added) {
                elevator.add(documentId, new JsonObject());
            }
            fields.entrySet().forEach(field -> elevator.getAsJsonObject(documentId).add(field.getKey(), field.getValue()));
            JsonObject message = message(added ? "added" : "changed", "collection", elevatorId);
            message.addProperty("id", documentId);
            message.add("fields", fields);
            subscriptions.forEach((conn, subs) -> {
                if (subs.containsValue(elevatorId)) send(conn, message);
            });
        }
    }

    private static JsonObject error(int code, String reason) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        error.addProperty("reason", reason);
        return error;
    }

    private static JsonObject message(String type, String key, String value) {
        JsonObject message = new JsonObject();
        message.addProperty("msg", type);
        if (key != null) message.addProperty(key, value);
        return message;
    }

    private static void send(WebSocket conn, JsonObject message) {
        if (conn.isOpen()) conn.send(message.toString());
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
