// Stand-in for Android-DDP (delight-im), class im.delight.android.ddp.Meteor: served on JitPack
// only. Written from the app's callers; only the members they use. It speaks DDP (JSON messages
// over a WebSocket, OkHttp's client) to the server given.
package im.delight.android.ddp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import im.delight.android.ddp.db.Database;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A DDP client: connects, subscribes, calls methods and logs in. Every document the server sends
 * goes into the database, then to the callbacks; both on the main thread.
 */
public class Meteor {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static boolean loggingEnabled;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String serverUri;
    private final Database database;
    private final List<MeteorCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<String, ResultListener> pendingCalls = new ConcurrentHashMap<>();
    private final AtomicLong nextCallId = new AtomicLong();
    private WebSocket socket;
    private boolean connected;
    private String userId;

    /**
     * The context is ignored, so no login token is kept between runs, unlike the library, which
     * stores one in the app's preferences to resume a session.
     */
    protected Meteor(Context context, String serverUri, Database database) {
        this.serverUri = serverUri;
        this.database = database;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void log(String message) {
        if (loggingEnabled) Log.d("Meteor", message);
    }

    public static String uniqueID() {
        return UUID.randomUUID().toString();
    }

    public Database getDatabase() {
        return database;
    }

    public void addCallback(MeteorCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(MeteorCallback callback) {
        callbacks.remove(callback);
    }

    public void removeCallbacks() {
        callbacks.clear();
    }

    /** True from the server's "connected" answer until the connection closes. */
    public boolean isConnected() {
        return connected;
    }

    public boolean isLoggedIn() {
        return userId != null;
    }

    public String getUserId() {
        return userId;
    }

    /** Opens a fresh connection (closing one still open), which the callbacks then hear "connected" on. */
    public synchronized void connect() {
        if (socket != null) socket.close(1000, null);
        connected = false;
        socket = CLIENT.newWebSocket(new Request.Builder().url(serverUri).build(), new Listener());
    }

    public synchronized void disconnect() {
        if (socket == null) return;
        socket.close(1000, null);
        socket = null;
        connected = false;
        userId = null;
        mainHandler.post(() -> {
            for (MeteorCallback callback : callbacks) callback.onDisconnect();
        });
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    /** Subscribes to the named publication; returns the subscription's id. */
    public String subscribe(String name) {
        String id = uniqueID();
        JsonObject message = message("sub");
        message.addProperty("id", id);
        message.addProperty("name", name);
        message.add("params", GSON.toJsonTree(new Object[0]));
        send(message);
        return id;
    }

    public void unsubscribe(String subscriptionId) {
        JsonObject message = message("unsub");
        message.addProperty("id", subscriptionId);
        send(message);
    }

    public void call(String methodName, Object[] params, ResultListener listener) {
        String id = String.valueOf(nextCallId.incrementAndGet());
        if (listener != null) pendingCalls.put(id, listener);
        JsonObject message = message("method");
        message.addProperty("method", methodName);
        message.add("params", GSON.toJsonTree(params));
        message.addProperty("id", id);
        send(message);
    }

    /** Meteor's password login: the password goes as its SHA-256 digest. */
    public void loginWithUsername(String username, String password, ResultListener listener) {
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        JsonObject digest = new JsonObject();
        digest.addProperty("digest", sha256(password));
        digest.addProperty("algorithm", "sha-256");
        JsonObject login = new JsonObject();
        login.add("user", user);
        login.add("password", digest);
        call("login", new Object[]{login}, new ResultListener() {
            @Override
            public void onSuccess(String result) {
                userId = JsonParser.parseString(result).getAsJsonObject().get("id").getAsString();
                if (listener != null) listener.onSuccess(result);
            }

            @Override
            public void onError(String error, String reason, String details) {
                if (listener != null) listener.onError(error, reason, details);
            }
        });
    }

    private static JsonObject message(String type) {
        JsonObject message = new JsonObject();
        message.addProperty("msg", type);
        return message;
    }

    private synchronized void send(JsonObject message) {
        // A message sent while not connected is dropped here, unlike the library, which queues it
        // and sends it once the connection is up.
        if (socket == null || (!connected && !"connect".equals(message.get("msg").getAsString()))) {
            log("not connected, dropped: " + message);
            return;
        }
        log("send: " + message);
        socket.send(message.toString());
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

    /** Handles one message from the server, on the main thread. */
    private void handle(JsonObject message) {
        log("received: " + message);
        String type = message.has("msg") ? message.get("msg").getAsString() : "";
        String collection = message.has("collection") ? message.get("collection").getAsString() : null;
        String id = message.has("id") ? message.get("id").getAsString() : null;
        JsonElement fields = message.has("fields") ? message.get("fields") : new JsonObject();
        switch (type) {
            case "connected":
                connected = true;
                // Always reports false because this stub never resumes a stored login, unlike the
                // library, which signs in again with a saved token and then reports true.
                for (MeteorCallback callback : callbacks) callback.onConnect(false);
                break;
            case "ping":
                JsonObject pong = message("pong");
                if (id != null) pong.addProperty("id", id);
                send(pong);
                break;
            case "added":
                database.onDataAdded(collection, id, GSON.fromJson(fields, Fields.class));
                for (MeteorCallback callback : callbacks) callback.onDataAdded(collection, id, fields.toString());
                break;
            case "changed":
                JsonElement cleared = message.get("cleared");
                database.onDataChanged(collection, id, GSON.fromJson(fields, Fields.class),
                        cleared == null ? null : GSON.fromJson(cleared, String[].class));
                for (MeteorCallback callback : callbacks) {
                    callback.onDataChanged(collection, id, fields.toString(), cleared == null ? null : cleared.toString());
                }
                break;
            case "removed":
                database.onDataRemoved(collection, id);
                for (MeteorCallback callback : callbacks) callback.onDataRemoved(collection, id);
                break;
            case "result":
                ResultListener listener = pendingCalls.remove(id);
                if (listener == null) break;
                JsonObject error = message.has("error") ? message.getAsJsonObject("error") : null;
                if (error != null) {
                    listener.onError(text(error, "error"), text(error, "reason"), text(error, "details"));
                } else {
                    listener.onSuccess(message.has("result") ? message.get("result").toString() : null);
                }
                break;
            default:
                break;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            JsonObject connect = message("connect");
            connect.addProperty("version", "1");
            connect.add("support", GSON.toJsonTree(new String[]{"1"}));
            synchronized (Meteor.this) {
                if (webSocket == socket) socket.send(connect.toString());
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            mainHandler.post(() -> {
                if (webSocket == socket) handle(message);
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (Meteor.this) {
                if (webSocket != socket) return;
                socket = null;
                connected = false;
            }
            mainHandler.post(() -> {
                for (MeteorCallback callback : callbacks) callback.onDisconnect();
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (Meteor.this) {
                if (webSocket != socket) return;
                socket = null;
                connected = false;
            }
            Exception e = t instanceof Exception ? (Exception) t : new Exception(t);
            mainHandler.post(() -> {
                for (MeteorCallback callback : callbacks) callback.onException(e);
            });
        }
    }
}
