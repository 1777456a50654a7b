/*
 * Stand-in server routes of the parts (LPMS): an elevator's counters and components,
 * their totals per location, the components that need attention, the floor/door entries of a
 * counter or component, one entry's detail, its usage edit history, and the edit of its warning and
 * expected usage. State: the data.json key "lpms", by elevator id: "counters", "parts" (each may
 * hold per floor/door "entries") and "history". A component's status and remaining share are
 * computed from its usage and limits on every read.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LpmsRoutes {
    /** No such part, counter or entry, or values the part cannot take. */
    static final int BAD_REQUEST = 400;
    /** An elevator the server has no parts data of. */
    static final int NO_ELEVATOR = 501;
    /** Location values (LpmsObjectLocation) and the keys the counts go out under. */
    private static final String[] LOCATION_KEYS = {"Machine room", "Shaft", "Pit", "Car Interior", "Car top", "Landings", "Elevator"};
    private static final int NORMAL = 1000;
    private static final int WARNING = 1001;
    private static final int EXPIRED = 1002;
    private static final int UNLIMITED = 1003;

    private LpmsRoutes() {
    }

    public static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("GET", "lcwe-java/v1/part/countLocationCounter/{id}", call -> {
            JsonObject elevator = elevator(data, call.param("id"));
            return elevator == null ? noElevator() : StandInServer.ok(countByLocation(elevator.getAsJsonArray("counters"), -1, false));
        });
        server.route("GET", "lcwe-java/v1/part/countLocationComponent", call -> {
            JsonObject elevator = elevator(data, call.param("elevatorId"));
            return elevator == null ? noElevator()
                    : StandInServer.ok(countByLocation(elevator.getAsJsonArray("parts"), intParam(call, "counterIndex", -1), false));
        });
        // The components that need attention (warning or expired), per location.
        server.route("GET", "lcwe-java/v1/part/listLocation/{id}", call -> {
            JsonObject elevator = elevator(data, call.param("id"));
            return elevator == null ? noElevator() : StandInServer.ok(countByLocation(elevator.getAsJsonArray("parts"), -1, true));
        });
        server.route("GET", "lcwe-java/v1/part/listCounter", call -> {
            JsonObject elevator = elevator(data, call.param("elevatorId"));
            if (elevator == null) {
                return noElevator();
            }
            int location = intParam(call, "location", -1);
            JsonArray list = new JsonArray();
            for (JsonElement e : elevator.getAsJsonArray("counters")) {
                if (location == -1 || e.getAsJsonObject().get("location").getAsInt() == location) {
                    list.add(withoutEntries(e.getAsJsonObject()));
                }
            }
            return listResult(list);
        });
        server.route("GET", "lcwe-java/v1/part/listPart", call -> {
            JsonObject elevator = elevator(data, call.param("elevatorId"));
            if (elevator == null) {
                return noElevator();
            }
            int location = intParam(call, "location", -1);
            int counterIndex = intParam(call, "counterIndex", -1);
            JsonArray list = new JsonArray();
            for (JsonElement e : elevator.getAsJsonArray("parts")) {
                JsonObject part = e.getAsJsonObject();
                if ((location == -1 || part.get("location").getAsInt() == location)
                        && (counterIndex == -1 || part.get("counterIndex").getAsInt() == counterIndex)) {
                    list.add(withUsage(withoutEntries(part)));
                }
            }
            return listResult(list);
        });
        server.route("GET", "lcwe-java/v1/part/listCounterDetail", call -> {
            JsonObject elevator = elevator(data, call.param("elevatorId"));
            if (elevator == null) {
                return noElevator();
            }
            JsonObject counter = byField(elevator.getAsJsonArray("counters"), "counterIndex", call.param("counterIndex"));
            if (counter == null) {
                return StandInServer.fail(BAD_REQUEST, "no such counter");
            }
            JsonArray list = new JsonArray();
            for (JsonObject entry : entries(counter)) {
                list.add(entry);
            }
            return listResult(list);
        });
        server.route("GET", "lcwe-java/v1/part/listPartDetail", call -> {
            JsonObject elevator = elevator(data, call.param("elevatorId"));
            if (elevator == null) {
                return noElevator();
            }
            JsonObject part = byField(elevator.getAsJsonArray("parts"), "id", call.param("partId"));
            if (part == null) {
                return StandInServer.fail(BAD_REQUEST, "no such part");
            }
            JsonArray list = new JsonArray();
            for (JsonObject entry : entries(part)) {
                list.add(withUsage(entry));
            }
            return listResult(list);
        });
        server.route("GET", "lcwe-java/v1/part/getPartDetail", call -> {
            JsonObject elevator = elevator(data, call.param("elevatorId"));
            if (elevator == null) {
                return noElevator();
            }
            JsonObject entry = entry(elevator, call.param("partId"), call);
            return entry == null ? StandInServer.fail(BAD_REQUEST, "no such part") : StandInServer.ok(withUsage(entry));
        });
        server.route("GET", "cs/v1/part/lifeHistory", call -> {
            JsonObject elevator = elevator(data, call.param("eleId"));
            if (elevator == null) {
                return noElevator();
            }
            String partId = call.param("partId");
            if (entry(elevator, partId, call) == null) {
                return StandInServer.fail(BAD_REQUEST, "no such part");
            }
            JsonArray list = new JsonArray();
            JsonArray history = elevator.getAsJsonArray("history");
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject record = history.get(i).getAsJsonObject();
                if (record.get("elePartId").getAsString().equals(partId) && samePlace(record, call)) {
                    list.add(record);
                }
            }
            return StandInServer.ok(list);
        });
        // Sets an entry's warning and expected usage and records the change.
        server.route("PUT", "cs/v1/part/life", call -> {
            JsonObject elevator = elevator(data, call.param("eleId"));
            if (elevator == null) {
                return noElevator();
            }
            String partId = call.param("partId");
            JsonObject entry = entry(elevator, partId, call);
            if (entry == null) {
                return StandInServer.fail(BAD_REQUEST, "no such part");
            }
            long warning = Long.parseLong(call.param("newCreateWarningAt"));
            long expected = Long.parseLong(call.param("newExpectedLife"));
            long factory = entry.get("factoryExpectedLife").getAsLong();
            if (warning <= 0 || warning >= expected || expected * 2 < factory || expected > factory * 2) {
                return StandInServer.fail(BAD_REQUEST, "warning must lie below expected, expected within half to twice the factory value");
            }
            JsonObject record = new JsonObject();
            JsonArray history = elevator.getAsJsonArray("history");
            record.addProperty("_id", "H-" + (history.size() + 1));
            record.addProperty("elePartId", partId);
            record.addProperty("floorIndex", entry.get("floorIndex").getAsInt());
            record.addProperty("door", entry.get("door").getAsInt());
            record.addProperty("pcsNameIndex", entry.get("pcsNameIndex").getAsInt());
            record.addProperty("oldCreateWarningAt", entry.get("createWarningAt").getAsLong());
            record.addProperty("oldExpectedLife", entry.get("expectedLife").getAsLong());
            record.addProperty("newCreateWarningAt", warning);
            record.addProperty("newExpectedLife", expected);
            record.addProperty("createBy", call.param("userId"));
            record.addProperty("createByName", userName(data, call.param("userId")));
            record.addProperty("createAt", System.currentTimeMillis());
            history.add(record);
            entry.addProperty("createWarningAt", warning);
            entry.addProperty("expectedLife", expected);
            return StandInServer.ok(new JsonObject());
        });
    }

    private static JsonObject noElevator() {
        return StandInServer.fail(NO_ELEVATOR, "no parts data for this elevator");
    }

    private static JsonObject elevator(JsonObject data, String elevatorId) {
        JsonObject lpms = data.getAsJsonObject("lpms");
        return elevatorId == null || !lpms.has(elevatorId) ? null : lpms.getAsJsonObject(elevatorId);
    }

    private static int intParam(StandInServer.Call call, String name, int absent) {
        String value = call.param(name);
        return value == null ? absent : Integer.parseInt(value);
    }

    private static JsonObject listResult(JsonArray list) {
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", list.size());
        return StandInServer.ok(result);
    }

    private static JsonObject byField(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject withoutEntries(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("entries");
        return copy;
    }

    /** The item once per floor/door entry, with the entry's place and values; the item itself when it has none. */
    private static Iterable<JsonObject> entries(JsonObject item) {
        Map<String, JsonObject> list = new LinkedHashMap<>();
        if (!item.has("entries")) {
            list.put("", item);
            return list.values();
        }
        for (JsonElement e : item.getAsJsonArray("entries")) {
            JsonObject entry = withoutEntries(item);
            // One entry is one piece: it has no entries of its own.
            entry.addProperty("detail", false);
            e.getAsJsonObject().entrySet().forEach(field -> entry.add(field.getKey(), field.getValue()));
            list.put(String.valueOf(list.size()), entry);
        }
        return list.values();
    }

    /** The stored object of the part (or of its entry) at the floor, door and selection asked for. */
    private static JsonObject entry(JsonObject elevator, String partId, StandInServer.Call call) {
        JsonObject part = byField(elevator.getAsJsonArray("parts"), "id", partId);
        if (part == null || !part.has("entries")) {
            return part;
        }
        for (JsonElement e : part.getAsJsonArray("entries")) {
            if (samePlace(e.getAsJsonObject(), call)) {
                JsonObject entry = e.getAsJsonObject();
                // Fields the entry does not set are the part's.
                part.entrySet().forEach(field -> {
                    if (!entry.has(field.getKey()) && !field.getKey().equals("entries") && !field.getKey().equals("detail")) {
                        entry.add(field.getKey(), field.getValue().deepCopy());
                    }
                });
                return entry;
            }
        }
        return null;
    }

    private static boolean samePlace(JsonObject item, StandInServer.Call call) {
        return item.get("floorIndex").getAsString().equals(call.param("floor"))
                && item.get("door").getAsString().equals(call.param("door"))
                && item.get("pcsNameIndex").getAsString().equals(call.param("pcsNameIndex"));
    }

    /** A copy with the status ("type") and the remaining share ("currentLife") of its usage. */
    private static JsonObject withUsage(JsonObject part) {
        JsonObject copy = part.deepCopy();
        copy.addProperty("type", status(copy));
        long expected = copy.get("expectedLife").getAsLong();
        long used = copy.get("componentNum").getAsLong();
        copy.addProperty("currentLife", expected <= 0 || used < 0 ? -1f : Math.max(0f, (expected - used) * 100f / expected));
        return copy;
    }

    private static int status(JsonObject part) {
        long expected = part.get("expectedLife").getAsLong();
        long used = part.get("componentNum").getAsLong();
        if (expected == 0) {
            return UNLIMITED;
        }
        if (used >= expected) {
            return EXPIRED;
        }
        return used >= part.get("createWarningAt").getAsLong() ? WARNING : NORMAL;
    }

    /**
     * Items per location and in all ("total"); counterIndex -1 takes every item. With alertsOnly, only
     * components any of whose entries is at warning or expired count.
     */
    private static JsonObject countByLocation(JsonArray items, int counterIndex, boolean alertsOnly) {
        int[] counts = new int[LOCATION_KEYS.length];
        int total = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (counterIndex != -1 && item.get("counterIndex").getAsInt() != counterIndex) {
                continue;
            }
            if (alertsOnly) {
                boolean alert = false;
                for (JsonObject entry : entries(item)) {
                    int status = status(entry);
                    alert |= status == WARNING || status == EXPIRED;
                }
                if (!alert) {
                    continue;
                }
            }
            counts[item.get("location").getAsInt()]++;
            total++;
        }
        JsonObject result = new JsonObject();
        for (int i = 0; i < LOCATION_KEYS.length; i++) {
            result.addProperty(LOCATION_KEYS[i], counts[i]);
        }
        result.addProperty("total", total);
        return result;
    }

    private static String userName(JsonObject data, String userId) {
        if (data.has("users")) {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("_id").getAsString().equals(userId)) {
                    return user.get("userName").getAsString();
                }
            }
        }
        return userId;
    }
}
