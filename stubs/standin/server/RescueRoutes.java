/*
 * Stand-in server routes of the rescue screens: the rescue tickets of a rescuer and
 * their status changes, and the video calls with an elevator's car unit. State: "rescueTickets"
 * (the tickets as the app reads them) and "videoCall" (the call service's app id, and the open
 * calls by elevator) in data.json.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RescueRoutes {

    private static final int REFUSED = 400;
    private static final int NOT_FOUND = 404;
    /** The answer the app handles when a closed ticket is changed. */
    private static final int TICKET_CLOSED = 352;

    // Status codes (RescueTicketStatus) and the changes a rescuer may make from each.
    private static final int PENDING = 16, ACCEPTED = 15, REJECTED = 14, ON_THE_WAY = 12, RESCUING = 13, CLOSED = 11;
    private static final Map<Integer, List<Integer>> NEXT = new HashMap<>();

    static {
        NEXT.put(PENDING, Arrays.asList(ACCEPTED, REJECTED));
        NEXT.put(ACCEPTED, Arrays.asList(ON_THE_WAY, RESCUING, CLOSED, REJECTED));
        NEXT.put(ON_THE_WAY, Arrays.asList(RESCUING, CLOSED, REJECTED));
        NEXT.put(RESCUING, Arrays.asList(CLOSED));
    }

    private RescueRoutes() {
    }

    static void register(StandInServer server) {
        JsonArray tickets = server.data.getAsJsonArray("rescueTickets");
        JsonObject elevators = server.data.getAsJsonObject("elevators");
        String appId = server.data.getAsJsonObject("videoCall").get("appId").getAsString();
        JsonObject calls = server.data.getAsJsonObject("videoCall").getAsJsonObject("calls");

        // A page of the rescuer's tickets whose status is one of currentStatus (all when empty),
        // the latest change first.
        server.route("GET", "ea/v1/ticket/list", call -> {
            int page, size;
            List<Integer> statuses = new ArrayList<>();
            try {
                page = Integer.parseInt(call.param("page"));
                size = Integer.parseInt(call.param("size"));
                for (String s : String.valueOf(call.param("currentStatus")).split(",")) {
                    if (!s.isEmpty()) statuses.add(Integer.parseInt(s));
                }
            } catch (RuntimeException e) {
                return StandInServer.fail(REFUSED, "page, size and currentStatus must be numbers");
            }
            String userId = call.param("userId");
            if (userId == null || page < 1 || size < 1) {
                return StandInServer.fail(REFUSED, "userId, page and size are required");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : tickets) {
                JsonObject t = e.getAsJsonObject();
                if (userId.equals(t.get("operationId").getAsString())
                        && (statuses.isEmpty() || statuses.contains(t.get("currentStatus").getAsInt()))) {
                    mine.add(t);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("updateAt").getAsLong(), a.get("updateAt").getAsLong()));
            JsonArray list = new JsonArray();
            mine.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
            JsonObject result = new JsonObject();
            result.addProperty("page", page);
            result.addProperty("size", size);
            result.addProperty("total", mine.size());
            result.add("list", list);
            return StandInServer.ok(result);
        });

        server.route("GET", "ea/v1/ticket/{ticketId}", call -> {
            JsonObject t = find(tickets, call.param("ticketId"));
            return t == null ? StandInServer.fail(NOT_FOUND, "no such ticket") : StandInServer.ok(t);
        });

        // JSON body: operationId (the rescuer), userType and the new currentStatus.
        server.route("PUT", "ea/v1/ticket/{ticketId}", call -> {
            JsonObject t = find(tickets, call.param("ticketId"));
            if (t == null) {
                return StandInServer.fail(NOT_FOUND, "no such ticket");
            }
            if (!t.get("operationId").getAsString().equals(call.param("operationId"))) {
                return StandInServer.fail(REFUSED, "the ticket is not assigned to this rescuer");
            }
            int from = t.get("currentStatus").getAsInt();
            if (from == CLOSED) {
                return StandInServer.fail(TICKET_CLOSED, "the ticket is closed");
            }
            int to;
            try {
                to = Integer.parseInt(call.param("currentStatus"));
            } catch (RuntimeException e) {
                return StandInServer.fail(REFUSED, "currentStatus must be a number");
            }
            if (!NEXT.getOrDefault(from, new ArrayList<>()).contains(to)) {
                return StandInServer.fail(REFUSED, "a ticket in status " + from + " cannot change to " + to);
            }
            long now = System.currentTimeMillis();
            t.addProperty("currentStatus", to);
            t.addProperty("updateAt", now);
            if (to == ACCEPTED) t.addProperty("startAt", now);
            if (to == CLOSED || to == REJECTED) t.addProperty("endAt", now);
            return StandInServer.ok(null);
        });

        // Opens a call with an elevator: the room, the stream the phone publishes, its token.
        server.route("POST", "ea/v1/data/videoCall", call -> {
            String eleId = call.param("eleId");
            String userId = call.param("userId");
            if (userId == null || eleId == null || !elevators.has(eleId)) {
                return StandInServer.fail(REFUSED, "unknown elevator or user");
            }
            if (!calls.has(eleId)) {
                calls.add(eleId, new JsonObject());
            }
            JsonObject open = calls.getAsJsonObject(eleId);
            String zegoUser = call.param("deviceType") + "-" + userId;
            open.addProperty("roomId", "room-" + eleId);
            open.addProperty("userId", zegoUser);
            open.addProperty("streamId", zegoUser + "-" + eleId);
            open.addProperty("token", Integer.toHexString((zegoUser + eleId).hashCode()));
            open.addProperty("appId", appId);
            copy(call.body, open, "callType", "cameraSet", "audioSet");
            open.addProperty("lastSeen", System.currentTimeMillis());
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"userId", "roomId", "token", "appId", "streamId"}) {
                answer.add(key, open.get(key));
            }
            return StandInServer.ok(answer);
        });

        // The call type, the car unit's camera and mic and its volumes for an open call.
        server.route("POST", "ea/v1/data/switchVideoCall", call -> {
            JsonObject open = calls.getAsJsonObject(String.valueOf(call.param("eleId")));
            if (open == null) {
                return StandInServer.fail(REFUSED, "no call with this elevator");
            }
            copy(call.body, open, "callType", "cameraSet", "audioSet", "volumeSet", "hornSet");
            return StandInServer.ok(null);
        });

        // The keep-alive of an open call.
        server.route("POST", "ea/v1/data/timingVideoCall", call -> {
            JsonObject open = openCall(calls, call);
            if (open == null) {
                return StandInServer.fail(REFUSED, "no call in this room");
            }
            copy(call.body, open, "callType", "cameraSet", "audioSet");
            open.addProperty("lastSeen", System.currentTimeMillis());
            return StandInServer.ok(null);
        });

        server.route("POST", "ea/v1/data/closeVideoCall", call -> {
            if (openCall(calls, call) == null) {
                return StandInServer.fail(REFUSED, "no call in this room");
            }
            calls.remove(call.param("eleId"));
            return StandInServer.ok(null);
        });
    }

    /** The open call with the elevator of the request, if the request names its room. */
    private static JsonObject openCall(JsonObject calls, StandInServer.Call call) {
        JsonObject open = calls.getAsJsonObject(String.valueOf(call.param("eleId")));
        return open != null && open.get("roomId").getAsString().equals(call.param("roomId")) ? open : null;
    }

    private static JsonObject find(JsonArray tickets, String id) {
        for (JsonElement e : tickets) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) to.add(key, from.get(key));
        }
    }
}
