/*
 * Stand-in server routes of calling and control. common/instruction/v1/callDoor
 * registers or cancels a call of one of the user's elevators; the speed setting of
 * common/instruction/v1/speedAndLog, which ErrorLogRoutes hands over, moves the car up (type 1) or
 * down (2) a floor or sets its speed (3).
 * State: the data.json key elevatorCalls (the calls registered, by elevator id) and the elevator's
 * live documents in ddp.documents.<id> that it then shows: the hall call (reg_lc), the car call
 * (reg_cc), the VIP call (vip_state), the car's floor (flr) and the speed setting's result
 * (ele_func).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class CallingRoutes {
    /** The code of an elevator that is not the user's (msg_api_code_501). */
    static final int NO_ELEVATOR = 501;
    /** The code of a call the elevator cannot take (msg_api_code_400). */
    static final int BAD_CALL = 400;

    private CallingRoutes() {
    }

    public static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("POST", "common/instruction/v1/callDoor", call -> callDoor(data, call));
    }

    private static Object callDoor(JsonObject data, StandInServer.Call call) {
        String elevatorId = call.param("elevatorId");
        JsonObject elevator = elevatorId == null ? null : data.getAsJsonObject("elevators").getAsJsonObject(elevatorId);
        if (elevator == null || !usersElevator(data, call.param("userId"), elevatorId)) {
            return StandInServer.fail(NO_ELEVATOR, "no such elevator of this user");
        }
        int floors = elevator.getAsJsonArray("floor_names").size();
        int type = number(call.param("instructionType"));
        int from = number(call.param("initialValue"));
        int to = number(call.param("targetValue"));
        boolean trip = type == 0x50 || type == 0x51;
        boolean single = type == 0x21 || type == 0x22 || type == 0x24 || type == 0x41;
        if (!(trip || single) || from < 1 || from > floors || (trip ? to < 1 || to > floors : to != 0)) {
            return StandInServer.fail(BAD_CALL, "no such call");
        }
        boolean active = "1".equals(call.param("activeState"));

        JsonObject record = new JsonObject();
        record.addProperty("instructionType", type);
        record.addProperty("initialValue", from);
        record.addProperty("targetValue", to);
        record.addProperty("userId", call.param("userId"));
        JsonObject calls = data.getAsJsonObject("elevatorCalls");
        if (!calls.has(elevatorId)) calls.add(elevatorId, new JsonArray());
        JsonArray registered = calls.getAsJsonArray(elevatorId);
        for (int i = registered.size() - 1; i >= 0; i--) {
            JsonObject r = registered.get(i).getAsJsonObject();
            if (r.get("instructionType").getAsInt() == type && r.get("initialValue").getAsInt() == from
                    && r.get("targetValue").getAsInt() == to) registered.remove(i);
        }
        if (active) registered.add(record);

        JsonObject documents = data.getAsJsonObject("ddp").getAsJsonObject("documents");
        if (!documents.has(elevatorId)) documents.add(elevatorId, new JsonObject());
        JsonObject live = documents.getAsJsonObject(elevatorId);
        String on = active ? "_1" : "_0";
        if (type == 0x41 || type == 0x51) {
            live.add("vip_state", document("vip_state", "floor_index", from, "state", new JsonPrimitive(active ? 0x20 : 0x21)));
        } else {
            boolean up = type == 0x50 ? to > from : type != 0x24;
            live.add("reg_lc", document("lc", "lc_idx", from, "lc_stat", new JsonPrimitive((up ? "up" : "dwn") + on)));
            if (type == 0x50) {
                live.add("reg_cc", document("cc", "cc_idx", to, "cc_stat", new JsonPrimitive("cc" + on)));
            }
        }
        return StandInServer.ok(record);
    }

    /** Control: types 1 and 2 move the car a floor up or down, 3 sets the speed. */
    static Object control(JsonObject data, StandInServer.Call call) {
        String elevatorId = call.param("elevatorId");
        JsonObject elevator = data.getAsJsonObject("elevators").getAsJsonObject(elevatorId);
        if (elevator == null || !usersElevator(data, call.param("userId"), elevatorId)) {
            return StandInServer.fail(NO_ELEVATOR, "no such elevator of this user");
        }
        JsonObject documents = data.getAsJsonObject("ddp").getAsJsonObject("documents");
        if (!documents.has(elevatorId)) documents.add(elevatorId, new JsonObject());
        JsonObject live = documents.getAsJsonObject(elevatorId);
        String type = call.param("type");
        if ("1".equals(type) || "2".equals(type)) {
            JsonArray names = elevator.getAsJsonArray("floor_names");
            int floor = live.has("flr") ? live.getAsJsonObject("flr").getAsJsonObject("flr").get("idx").getAsInt() : 1;
            floor = Math.max(1, Math.min(names.size(), floor + ("1".equals(type) ? 1 : -1)));
            JsonObject flr = new JsonObject();
            flr.addProperty("idx", floor);
            flr.add("flr_n", names.get(floor - 1));
            JsonObject document = new JsonObject();
            document.add("flr", flr);
            live.add("flr", document);
            return StandInServer.ok(new JsonObject());
        }
        return "3".equals(type) ? setSpeed(elevator, live, call) : StandInServer.fail(BAD_CALL, "no such instruction");
    }

    /**
     * The speed is data's second and third byte, in mm/s. The controller takes a speed up to the
     * rated one and reports the result in its ele_func document: [1, 3, 0, high byte, low byte,
     * 1 set / 0 refused].
     */
    private static Object setSpeed(JsonObject elevator, JsonObject live, StandInServer.Call call) {
        JsonArray bytes = call.body.getAsJsonArray("data");
        if (bytes == null || bytes.size() < 3) {
            return StandInServer.fail(BAD_CALL, "no speed given");
        }
        int speed = (bytes.get(1).getAsInt() & 0xff) << 8 | (bytes.get(2).getAsInt() & 0xff);
        boolean taken = speed > 0 && speed <= Double.parseDouble(elevator.get("rated_speed_ms").getAsString()) * 1000;
        JsonArray result = new JsonArray();
        for (int value : new int[]{1, 3, 0}) result.add(value);
        result.add(bytes.get(1));
        result.add(bytes.get(2));
        result.add(taken ? 1 : 0);
        JsonObject document = new JsonObject();
        document.add("ele_func", result);
        live.add("ele_func", document);
        return StandInServer.ok(new JsonObject());
    }

    private static boolean usersElevator(JsonObject data, String userId, String elevatorId) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("_id").getAsString().equals(userId)) {
                return user.getAsJsonArray("elevators").contains(new JsonPrimitive(elevatorId));
            }
        }
        return false;
    }

    private static int number(String value) {
        try {
            return value == null ? -1 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A live document: {name: {index: floor, state: value}}. */
    private static JsonObject document(String name, String index, int floor, String state, JsonPrimitive value) {
        JsonObject fields = new JsonObject();
        fields.addProperty(index, floor);
        fields.add(state, value);
        JsonObject document = new JsonObject();
        document.add(name, fields);
        return document;
    }
}
