/*
 * The stand-in server's commissioning paths: floor and COP QR codes bound to elevator
 * buttons, IoT boxes paired by MAC, GT IoT devices bound to elevators, and the MCIR box, SIM card
 * and controller boards of each elevator. State: the data.json keys commissioningElevators,
 * floorQrCodes, iotBoxes, gtIotDevices and mcirDevices.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;
import java.util.Map;

final class CommissioningRoutes {

    /** The MCIR record fields of the devices a bindDevice call places, with the PairBean flag each answers under. */
    private static final String[][] DEVICES = {{"mac_id", "mcir"}, {"sim_id", "sim"}, {"mcu_no", "mcu"},
            {"mciu_no", "mciu"}, {"mcpu_no", "mcpu"}, {"mcbe_no", "mcbe"}, {"inverter_no", "inverter"}, {"pg_no", "pg"}};

    private final JsonObject data;

    private CommissioningRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(StandInServer server) {
        CommissioningRoutes r = new CommissioningRoutes(server.data);
        server.route("POST", "jse/v1/api/qrcode/searchinno", c -> ok(r.search(c.param("elevatorNo"))))
                .route("POST", "jse/v1/api/mcir/searchinno", c -> ok(r.search(c.param("elevatorNo"))))
                .route("POST", "jse/v1/api/qrcode/qrcodeInfo", r::qrCodeInfo)
                .route("GET", "jse/v1/api/qrcode/queryBound", r::queryBound)
                .route("POST", "jse/v1/api/qrcode/bindQrCode", r::bindQrCode)
                .route("POST", "jse/v1/api/qrcode/unbindQrCode", r::unbindQrCode)
                .route("GET", "jse/v1/api/qrcode/queryCopQrCode", c -> r.rowsOfCode(c.param("cop_qr_code"), 2))
                .route("GET", "jse/v1/api/qrcode/queryFloorQrCode", c -> r.rowsOfCode(c.param("qr_code"), 0))
                .route("POST", "jse/v1/api/mcuiot/searchinno", r::searchIotBoxes)
                .route("POST", "jse/v1/api/mcuiot/queryPairedElevator", r::queryPairedElevator)
                .route("POST", "jse/v1/api/mcuiot/pairElevator", c -> r.pairBox(c, false))
                .route("POST", "jse/v1/api/mcuiot/updatePairedElevator", c -> r.pairBox(c, true))
                .route("GET", "ea/v1/iot/config/details/{deviceId}", r::gtDetails)
                .route("POST", "ea/v1/elevator/listNoOrName", r::listNoOrName)
                .route("PUT", "ea/v1/iot/config/binding", r::gtBinding)
                .route("POST", "jse/v1/api/mcir/mcirInfo", r::mcirInfo)
                .route("GET", "jse/v1/api/mcir/getMacInfo", c -> r.mcirOf("mac_id", c.param("mac_id")))
                .route("GET", "jse/v1/api/mcir/getSimInfo", c -> r.mcirOf("sim_id", c.param("sim_id")))
                .route("GET", "jse/v1/api/mcir/getCopInfo", r::copInfo)
                .route("POST", "jse/v1/api/mcir/bindDevice", r::bindDevice);
    }

    // Elevators

    private JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(text(o, field))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject elevator(String id) {
        return find("commissioningElevators", "ele_id", id);
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Elevators whose number holds the text: {total, list} with each elevator's number, name, location and floors. */
    private JsonObject search(String no) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list("commissioningElevators")) {
            if (!blank(no) && text(e.getAsJsonObject(), "ele_no").toLowerCase(Locale.ROOT).contains(no.trim().toLowerCase(Locale.ROOT))) {
                found.add(e.deepCopy());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("list", found);
        return result;
    }

    // Floor and COP QR codes (queryFloorQrCode also for the IoT boxes)

    /** The code id of a scanned text: the "id" parameter of a QR code link, else the text itself. */
    private static String codeId(String scanned) {
        if (scanned == null) return null;
        int at = scanned.lastIndexOf("id=");
        return at < 0 ? scanned.trim() : scanned.substring(at + 3).trim();
    }

    private int codesAt(String elevatorId, int type, int floorIndex) {
        int pcs = 0;
        for (JsonElement e : list("floorQrCodes")) {
            JsonObject code = e.getAsJsonObject();
            if (elevatorId.equals(text(code, "elevator_id")) && code.get("type").getAsInt() == type
                    && (type != 1 || code.get("floor_index").getAsInt() == floorIndex)) {
                pcs++;
            }
        }
        return pcs;
    }

    private JsonObject row(String elevatorId, int type, int floorIndex, String floorName) {
        JsonObject row = new JsonObject();
        int pcs = codesAt(elevatorId, type, floorIndex);
        row.addProperty("elevator_id", elevatorId);
        row.addProperty("type", type);
        row.addProperty("button_type", type == 1 ? 1 : 0);
        row.addProperty("floor_index", floorIndex);
        row.addProperty("floor_name", floorName);
        row.addProperty("pcs", pcs);
        row.addProperty("bound", pcs > 0);
        return row;
    }

    /** An elevator's QR code rows: first its COP codes, then one row of landing (LIOP) codes per floor, floor_index from 1. */
    private JsonObject rows(JsonObject elevator, JsonArray floorNames) {
        String id = text(elevator, "ele_id");
        JsonArray rows = new JsonArray();
        rows.add(row(id, 2, 0, ""));
        for (int i = 0; i < floorNames.size(); i++) {
            rows.add(row(id, 1, i + 1, floorNames.get(i).getAsString()));
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("ele_no", text(elevator, "ele_no"));
        detail.add("qrcodes", rows);
        return detail;
    }

    private Object qrCodeInfo(StandInServer.Call c) {
        JsonObject elevator = elevator(c.param("ele_id"));
        if (elevator == null) {
            return fail(501, "The elevator does not exist");
        }
        String names = c.param("floor_names");
        return ok(rows(elevator, blank(names) ? elevator.getAsJsonArray("floor_names") : JsonParser.parseString(names).getAsJsonArray()));
    }

    /** The elevator and rows of a bound code (type 2: COP codes only, 0: any code). */
    private Object rowsOfCode(String scanned, int type) {
        JsonObject code = find("floorQrCodes", "id", codeId(scanned));
        JsonObject elevator = code == null ? null : elevator(text(code, "elevator_id"));
        if (elevator == null || (type != 0 && code.get("type").getAsInt() != type)) {
            return fail(501, "No elevator has this QR code");
        }
        return ok(rows(elevator, elevator.getAsJsonArray("floor_names")));
    }

    private Object queryBound(StandInServer.Call c) {
        String id = codeId(c.param("cci_id"));
        JsonObject code = find("floorQrCodes", "id", id);
        if (code == null) {
            JsonObject free = new JsonObject();
            free.addProperty("id", id);
            free.addProperty("bound", false);
            return ok(free);
        }
        JsonObject elevator = elevator(text(code, "elevator_id"));
        if (elevator == null) {
            return fail(501, "The elevator does not exist");
        }
        JsonObject bound = code.deepCopy();
        bound.addProperty("bound", true);
        bound.addProperty("ele_no", text(elevator, "ele_no"));
        bound.add("floor_names", elevator.get("floor_names"));
        return ok(bound);
    }

    private Object bindQrCode(StandInServer.Call c) {
        String id = codeId(c.param("id"));
        String elevatorId = c.param("elevator_id");
        if (blank(c.param("user_id"))) {
            return fail(313, "No permission to bind QR codes");
        }
        if (elevator(elevatorId) == null) {
            return fail(501, "The elevator does not exist");
        }
        if (blank(id) || find("floorQrCodes", "id", id) != null) {
            return fail(200, "The QR code is bound already");
        }
        int type = Integer.parseInt(c.param("type"));
        String button = c.param("button_str");
        if (type == 2 && button != null) {
            for (JsonElement e : list("floorQrCodes")) {
                JsonObject other = e.getAsJsonObject();
                if (elevatorId.equals(text(other, "elevator_id")) && other.get("type").getAsInt() == 2
                        && other.get("button_str").getAsInt() == Integer.parseInt(button)) {
                    return fail(406, "This COP has a QR code already");
                }
            }
        }
        JsonObject code = new JsonObject();
        code.addProperty("id", id);
        code.addProperty("elevator_id", elevatorId);
        code.addProperty("type", type);
        code.addProperty("floor_index", Integer.parseInt(c.param("floor_index")));
        code.addProperty("button_type", Integer.parseInt(c.param("button_type")));
        code.addProperty("button_str", button == null ? 0 : Integer.parseInt(button));
        code.addProperty("bound_on", System.currentTimeMillis());
        code.addProperty("user_id", c.param("user_id"));
        list("floorQrCodes").add(code);
        return ok(code);
    }

    /** Removes the codes of one row: an elevator's COP codes (type 2) or the landing codes of one floor (type 1). */
    private Object unbindQrCode(StandInServer.Call c) {
        String elevatorId = c.param("elevator_id");
        if (elevator(elevatorId) == null) {
            return fail(501, "The elevator does not exist");
        }
        int type = Integer.parseInt(c.param("type"));
        int floor = type == 1 ? Integer.parseInt(c.param("floor_index")) : 0;
        JsonArray codes = list("floorQrCodes");
        int before = codes.size();
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject code = codes.get(i).getAsJsonObject();
            if (elevatorId.equals(text(code, "elevator_id")) && code.get("type").getAsInt() == type
                    && (type != 1 || code.get("floor_index").getAsInt() == floor)) {
                codes.remove(i);
            }
        }
        return codes.size() < before ? ok(null) : fail(200, "No QR code is bound there");
    }

    // IoT boxes

    private static final String MAC = "([0-9A-Fa-f]{2}-){5}[0-9A-Fa-f]{2}";

    private Object searchIotBoxes(StandInServer.Call c) {
        JsonArray found = new JsonArray();
        for (JsonElement e : search(c.param("elevatorNo")).getAsJsonArray("list")) {
            JsonObject elevator = e.getAsJsonObject();
            JsonObject box = find("iotBoxes", "elevator_id", text(elevator, "ele_id"));
            JsonObject item = new JsonObject();
            item.addProperty("ele_id", text(elevator, "ele_id"));
            item.addProperty("ele_no", text(elevator, "ele_no"));
            item.add("ele_name", elevator.get("eleName"));
            item.add("location", elevator.get("location"));
            item.addProperty("mac_id", box == null ? "" : text(box, "mac_id"));
            found.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", found);
        return ok(result);
    }

    private Object queryPairedElevator(StandInServer.Call c) {
        JsonObject box = find("iotBoxes", "mac_id", c.param("mac_id"));
        JsonObject paired = new JsonObject();
        if (box != null) {
            paired.addProperty("elevator_id", text(box, "elevator_id"));
        }
        return ok(paired);
    }

    /**
     * Pairs the box with the elevator, which gives up any box it had. A box paired elsewhere moves
     * only when the call is the update (the user confirmed the override).
     */
    private Object pairBox(StandInServer.Call c, boolean move) {
        String elevatorId = c.param("elevator_id");
        String mac = c.param("mac_id");
        JsonObject elevator = elevator(elevatorId);
        if (elevator == null) {
            return fail(501, "The elevator does not exist");
        }
        if (mac == null || !mac.matches(MAC)) {
            return fail(200, "Not a valid MAC address: " + mac);
        }
        JsonObject box = find("iotBoxes", "mac_id", mac);
        if (box != null && !move) {
            return fail(312, "The box is paired with another elevator");
        }
        if (box == null && move) {
            return fail(200, "The box is not paired with any elevator");
        }
        JsonArray boxes = list("iotBoxes");
        for (int i = boxes.size() - 1; i >= 0; i--) {
            JsonObject b = boxes.get(i).getAsJsonObject();
            if (mac.equals(text(b, "mac_id")) || elevatorId.equals(text(b, "elevator_id"))) {
                boxes.remove(i);
            }
        }
        JsonObject paired = new JsonObject();
        paired.addProperty("elevator_id", elevatorId);
        paired.addProperty("mac_id", mac);
        boxes.add(paired);
        JsonObject answer = ok(paired);
        answer.addProperty("msg", "Box " + mac + " is paired with elevator " + text(elevator, "ele_no"));
        return answer;
    }

    // GT IoT devices

    /** An elevator as the GT screens read it. */
    private static JsonObject gtElevator(JsonObject elevator) {
        JsonObject item = new JsonObject();
        item.addProperty("eleId", text(elevator, "ele_id"));
        item.addProperty("eleNo", text(elevator, "ele_no"));
        item.add("eleName", elevator.get("eleName"));
        item.addProperty("proNo", text(elevator, "proNo"));
        item.add("location", elevator.get("location"));
        item.addProperty("projectName", text(elevator, "projectName"));
        item.add("controllerType", elevator.get("controllerType"));
        return item;
    }

    /** The device with its binding state (21 bound, 22 not bound) and its elevator; no id when no device has this one. */
    private Object gtDetails(StandInServer.Call c) {
        JsonObject device = find("gtIotDevices", "id", c.param("deviceId"));
        if (device == null) {
            return ok(new JsonObject());
        }
        JsonObject details = device.deepCopy();
        JsonObject elevator = elevator(text(device, "elevatorId"));
        details.addProperty("bindingStatus", elevator == null ? 22 : 21);
        if (elevator != null) {
            for (Map.Entry<String, JsonElement> field : gtElevator(elevator).entrySet()) {
                details.add(field.getKey(), field.getValue());
            }
        }
        return ok(details);
    }

    private Object listNoOrName(StandInServer.Call c) {
        String text = c.param("noName") == null ? "" : c.param("noName").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : list("commissioningElevators")) {
            JsonObject elevator = e.getAsJsonObject();
            StringBuilder names = new StringBuilder(text(elevator, "ele_no"));
            for (Map.Entry<String, JsonElement> name : elevator.getAsJsonObject("eleName").entrySet()) {
                names.append(' ').append(name.getValue().getAsString());
            }
            if (names.toString().toLowerCase(Locale.ROOT).contains(text)) {
                found.add(gtElevator(elevator));
            }
        }
        return ok(found);
    }

    private Object gtBinding(StandInServer.Call c) {
        JsonObject device = find("gtIotDevices", "id", c.param("deviceId"));
        if (blank(c.param("userId"))) {
            return fail(313, "No permission to bind devices");
        }
        if (device == null || elevator(c.param("elevatorId")) == null) {
            return fail(501, "The device or the elevator does not exist");
        }
        if (elevator(text(device, "elevatorId")) != null && !Boolean.parseBoolean(c.param("unBindingOldElevator"))) {
            return fail(312, "The device is bound to another elevator");
        }
        device.addProperty("elevatorId", c.param("elevatorId"));
        device.addProperty("updateAt", System.currentTimeMillis());
        device.addProperty("updatedBy", c.param("userName"));
        return ok(null);
    }

    // MCIR boxes, SIM cards and boards

    /** The devices bound to an elevator (empty fields when it has none yet), with its number. */
    private JsonObject mcir(JsonObject elevator) {
        JsonObject record = find("mcirDevices", "ele_id", text(elevator, "ele_id"));
        JsonObject info = record == null ? new JsonObject() : record.deepCopy();
        info.addProperty("ele_id", text(elevator, "ele_id"));
        info.addProperty("ele_no", text(elevator, "ele_no"));
        return info;
    }

    private Object mcirInfo(StandInServer.Call c) {
        JsonObject elevator = elevator(c.param("ele_id"));
        return elevator == null ? fail(501, "The elevator does not exist") : ok(mcir(elevator));
    }

    private Object mcirOf(String field, String value) {
        JsonObject record = blank(value) ? null : find("mcirDevices", field, value);
        JsonObject elevator = record == null ? null : elevator(text(record, "ele_id"));
        return elevator == null ? fail(501, "Not bound to an elevator") : ok(mcir(elevator));
    }

    private Object copInfo(StandInServer.Call c) {
        JsonObject code = find("floorQrCodes", "id", codeId(c.param("cop")));
        JsonObject elevator = code == null || code.get("type").getAsInt() != 2 ? null : elevator(text(code, "elevator_id"));
        return elevator == null ? fail(501, "No elevator has this COP code") : ok(mcir(elevator));
    }

    /**
     * Binds the devices to the elevator. Devices bound to other elevators are answered with code 312
     * and where they are, unless the call is confirmed: then they move here.
     */
    private Object bindDevice(StandInServer.Call c) {
        JsonObject elevator = elevator(c.param("ele_id"));
        if (elevator == null) {
            return fail(501, "The elevator does not exist");
        }
        String mac = c.param("mac_id");
        String sim = c.param("sim_id");
        if ((blank(mac) && blank(sim)) || (!blank(mac) && !mac.matches("[A-Za-z0-9]{12}"))
                || (!blank(sim) && !sim.matches("[0-9]{19}"))) {
            return fail(200, "Not a valid MAC or SIM card number");
        }
        String eleId = text(elevator, "ele_id");
        JsonObject clash = new JsonObject();
        for (String[] device : DEVICES) {
            String value = c.param(device[0]);
            JsonObject other = blank(value) ? null : find("mcirDevices", device[0], value);
            if (other != null && !eleId.equals(text(other, "ele_id"))) {
                String otherNo = text(elevator(text(other, "ele_id")), "ele_no");
                clash.addProperty(device[1], true);
                clash.addProperty(device[1] + "_ele_no", otherNo);
                if (device[1].equals("mcir")) {
                    clash.addProperty("mac", true);
                    clash.addProperty("mac_ele_no", otherNo);
                }
                if (Boolean.parseBoolean(c.param("confirmed"))) {
                    other.addProperty(device[0], "");
                }
            }
        }
        if (clash.size() > 0 && !Boolean.parseBoolean(c.param("confirmed"))) {
            JsonObject answer = fail(312, "Devices are bound to other elevators");
            answer.add("data", clash);
            return answer;
        }
        JsonObject record = find("mcirDevices", "ele_id", eleId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("ele_id", eleId);
            record.addProperty("mcir_id", blank(c.param("mcir_id")) ? "M" + eleId : c.param("mcir_id"));
            list("mcirDevices").add(record);
        }
        for (String[] device : DEVICES) {
            record.addProperty(device[0], c.param(device[0]) == null ? "" : c.param(device[0]));
        }
        return ok(mcir(elevator));
    }
}
