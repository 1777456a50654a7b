/*
 * The stand-in server's parts routes: look a part up by code, replace parts of an
 * elevator, pair parts with elevators and check or undo a pairing. The state lives under the
 * data.json keys partsElevators, partsLocations, partsCatalog (part types by part number),
 * partsInstalled (the parts of each elevator, with the hardware id of the piece paired to it)
 * and partsReplacements.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

public final class PartsRoutes {

    /** No record of the part asked about: the pairing screen then offers to pair it anyway. */
    static final int NO_RECORD = 400;
    /** The hardware id is paired with another elevator: the app offers to unpair it there. */
    static final int PAIRED_ELSEWHERE = 322;
    static final int NOT_FOUND = 1004;

    private PartsRoutes() {
    }

    public static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("GET", "cs/v1/maintenance/getLocation", call -> ok(data.getAsJsonArray("partsLocations")));

        server.route("POST", "cs/v1/maintenance/getElevator", call -> {
            JsonObject elevator = elevatorByNo(data, call.param("eleNo"));
            return elevator == null ? fail(NOT_FOUND, "No elevator with the number " + call.param("eleNo")) : ok(elevator);
        });

        server.route("POST", "cs/v1/maintenance/getEleTotals", call -> {
            JsonObject elevator = elevatorByNo(data, call.param("eleNo"));
            if (elevator == null) {
                return fail(NOT_FOUND, "No elevator with the number " + call.param("eleNo"));
            }
            int all = 0;
            int paired = 0;
            for (JsonObject part : partsOf(data, str(elevator, "ele_id"))) {
                all++;
                paired += str(part, "hardwareId").isEmpty() ? 0 : 1;
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("eleId", str(elevator, "ele_id"));
            totals.addProperty("allTotal", all);
            totals.addProperty("pairedTotal", paired);
            totals.addProperty("notPairedTotal", all - paired);
            return ok(totals);
        });

        // type 0: all parts of the elevator, 1: the paired ones, 2: the unpaired ones.
        server.route("POST", "cs/v1/maintenance/getEleParts", call -> {
            JsonObject elevator = elevatorByNo(data, call.param("eleNo"));
            if (elevator == null) {
                return fail(NOT_FOUND, "No elevator with the number " + call.param("eleNo"));
            }
            String type = String.valueOf(call.param("type"));
            JsonArray list = new JsonArray();
            for (JsonObject part : partsOf(data, str(elevator, "ele_id"))) {
                boolean paired = !str(part, "hardwareId").isEmpty();
                if (type.equals("1") && !paired || type.equals("2") && paired) {
                    continue;
                }
                JsonObject row = part.deepCopy();
                row.addProperty("eleNo", str(elevator, "ele_no"));
                row.addProperty("paired", paired);
                row.add("partDetail", catalogById(data, str(part, "partId")).deepCopy());
                list.add(absoluteUrls(server, row));
            }
            return ok(list);
        });

        // The parts of one elevator at one location and of one component type, to replace.
        server.route("POST", "cs/v1/maintenance/getElevatorPart", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject part : partsOf(data, call.param("eleId"))) {
                JsonObject type = catalogById(data, str(part, "partId"));
                if (str(type, "location").equals(call.param("locationKey"))
                        && str(type, "componentType").equals(call.param("componentType"))) {
                    JsonObject row = type.deepCopy();
                    row.addProperty("id", str(part, "id"));
                    row.addProperty("partId", str(type, "id"));
                    row.addProperty("elevatorId", str(part, "elevatorId"));
                    list.add(row);
                }
            }
            return ok(list);
        });

        // A replacement resets the life of each replaced part of the elevator.
        server.route("POST", "cs/v1/maintenance/saveReplace", call -> {
            JsonObject elevator = elevatorById(data, call.param("eleId"));
            JsonArray replaces = call.body.has("replaces") ? call.body.getAsJsonArray("replaces") : new JsonArray();
            if (elevator == null) {
                return fail(NOT_FOUND, "No elevator " + call.param("eleId"));
            }
            if (replaces.isEmpty() || str(call.body, "comments").isEmpty()) {
                return fail(NO_RECORD, "Name the parts and say why they are replaced");
            }
            for (JsonElement e : replaces) {
                if (installedById(data, str(e.getAsJsonObject(), "id"), str(elevator, "ele_id")) == null) {
                    return fail(NOT_FOUND, "Part " + str(e.getAsJsonObject(), "id") + " is not on this elevator");
                }
            }
            for (JsonElement e : replaces) {
                installedById(data, str(e.getAsJsonObject(), "id"), str(elevator, "ele_id")).addProperty("currentLife", 0);
            }
            data.getAsJsonArray("partsReplacements").add(call.body.deepCopy());
            JsonObject answer = ok(data.getAsJsonArray("partsReplacements").size());
            answer.addProperty("msg", "Replacement of " + replaces.size() + " part(s) saved");
            return answer;
        });

        // By part number: the part type. With a cloud id: that piece, with the elevator it is on.
        server.route("GET", "cs/v1/part/queryPartByCode", call -> {
            JsonObject type = catalogByNo(data, call.param("code"));
            return type == null ? fail(NOT_FOUND, "No part with the code " + call.param("code")) : ok(absoluteUrls(server, status(data, type, null)));
        });
        server.route("GET", "cs/v1/part/queryPartByCodeAndCloudId", call -> {
            JsonObject piece = installedByHardwareId(data, call.param("cloudId"), call.param("code"));
            return piece == null ? fail(NOT_FOUND, "No part " + call.param("code") + " with the cloud id " + call.param("cloudId"))
                    : ok(absoluteUrls(server, status(data, catalogById(data, str(piece, "partId")), piece)));
        });
        server.route("GET", "cs/v1/part/queryPartStatus", call -> {
            JsonObject type = catalogByNo(data, call.param("partNo"));
            String hardwareId = String.valueOf(call.param("hardwareId"));
            if (type == null) {
                return fail(NO_RECORD, "No record of the part " + call.param("partNo"));
            }
            if (hardwareId.isEmpty()) {
                return ok(absoluteUrls(server, status(data, type, null)));
            }
            JsonObject piece = installedByHardwareId(data, hardwareId, call.param("partNo"));
            return piece == null ? fail(NO_RECORD, "The part " + hardwareId + " is not paired yet")
                    : ok(absoluteUrls(server, status(data, type, piece)));
        });

        server.route("POST", "cs/v1/part/pairPart", call -> {
            JsonObject elevator = elevatorByNo(data, call.param("eleNo"));
            JsonObject type = catalogByNo(data, call.param("partNo"));
            String hardwareId = String.valueOf(call.param("hardwareId"));
            if (elevator == null) {
                return fail(NOT_FOUND, "No elevator with the number " + call.param("eleNo"));
            }
            if (type == null || hardwareId.isEmpty()) {
                return fail(NOT_FOUND, "No part with the number " + call.param("partNo") + " and the hardware id " + hardwareId);
            }
            JsonObject piece = installedByHardwareId(data, hardwareId, null);
            if (piece != null) {
                JsonObject other = elevatorById(data, str(piece, "elevatorId"));
                if (other == elevator) {
                    return fail(NOT_FOUND, "The part " + hardwareId + " is already paired with this elevator");
                }
                JsonObject pairing = new JsonObject();
                pairing.addProperty("eleNo", str(other, "ele_no"));
                pairing.add("eleName", other.get("ele_name"));
                pairing.addProperty("partNo", str(catalogById(data, str(piece, "partId")), "pdmPartNo"));
                pairing.addProperty("hardwareId", hardwareId);
                JsonObject answer = fail(PAIRED_ELSEWHERE, "The part is paired with the elevator " + str(other, "ele_no"));
                answer.add("data", pairing);
                return answer;
            }
            JsonObject slot = null;
            for (JsonObject part : partsOf(data, str(elevator, "ele_id"))) {
                if (slot == null && str(part, "partId").equals(str(type, "id")) && str(part, "hardwareId").isEmpty()) {
                    slot = part;
                }
            }
            if (slot == null) {
                slot = new JsonObject();
                slot.addProperty("id", "EP" + (data.getAsJsonArray("partsInstalled").size() + 1));
                slot.addProperty("elevatorId", str(elevator, "ele_id"));
                slot.addProperty("partId", str(type, "id"));
                // The place of the piece, as the seed pieces have it (the status route reads it).
                slot.addProperty("door", 0);
                slot.addProperty("floor", 0);
                slot.addProperty("pcsNameIndex", 0);
                data.getAsJsonArray("partsInstalled").add(slot);
            }
            slot.addProperty("hardwareId", hardwareId);
            slot.addProperty("currentLife", 0);
            slot.addProperty("submitted", false);
            slot.addProperty("pairedUserId", call.param("createUserId"));
            return ok(slot);
        });

        server.route("POST", "cs/v1/part/unpairPart", call -> {
            JsonObject elevator = elevatorByNo(data, call.param("eleNo"));
            JsonObject piece = installedByHardwareId(data, call.param("hardwareId"), call.param("partNo"));
            if (elevator == null || piece == null || !str(piece, "elevatorId").equals(str(elevator, "ele_id"))) {
                return fail(NOT_FOUND, "The part " + call.param("hardwareId") + " is not paired with the elevator " + call.param("eleNo"));
            }
            piece.addProperty("hardwareId", "");
            piece.addProperty("submitted", false);
            JsonObject result = new JsonObject();
            result.addProperty("elevatorId", str(elevator, "ele_id"));
            result.addProperty("elevatorNo", str(elevator, "ele_no"));
            return ok(result);
        });

        // Confirms a paired part of the elevator.
        server.route("POST", "cs/v1/part/submitPart", call -> {
            JsonObject elevator = elevatorByNo(data, call.param("eleNo"));
            JsonObject piece = installedByHardwareId(data, call.param("hardwareId"), call.param("partNo"));
            if (elevator == null || piece == null || !str(piece, "elevatorId").equals(str(elevator, "ele_id"))) {
                return fail(NOT_FOUND, "The part " + call.param("hardwareId") + " is not paired with the elevator " + call.param("eleNo"));
            }
            piece.addProperty("submitted", true);
            piece.addProperty("pairedUserId", call.param("createUserId"));
            return ok(piece);
        });
    }

    /** A part type as the part screens read it, with the elevator of the piece when one is given. */
    private static JsonObject status(JsonObject data, JsonObject type, JsonObject piece) {
        JsonObject status = type.deepCopy();
        status.addProperty("currentLife", piece == null ? -1 : piece.get("currentLife").getAsLong());
        // A part on no elevator still has an (empty) elevator name: the screens read its languages.
        status.add("eleName", new JsonObject());
        if (piece != null) {
            JsonObject elevator = elevatorById(data, str(piece, "elevatorId"));
            status.addProperty("hardwareId", str(piece, "hardwareId"));
            status.addProperty("door", piece.get("door").getAsInt());
            status.addProperty("eleId", str(elevator, "ele_id"));
            status.addProperty("eleNo", str(elevator, "ele_no"));
            status.add("eleName", elevator.get("ele_name"));
        }
        return status;
    }

    /** Media URLs are kept relative to this server in data.json. */
    private static JsonObject absoluteUrls(StandInServer server, JsonObject object) {
        for (String key : object.keySet()) {
            JsonElement e = object.get(key);
            if (key.equals("url") && e.isJsonPrimitive() && !e.getAsString().startsWith("http")) {
                object.addProperty("url", server.url() + e.getAsString());
            } else if (e.isJsonObject()) {
                absoluteUrls(server, e.getAsJsonObject());
            } else if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        absoluteUrls(server, item.getAsJsonObject());
                    }
                }
            }
        }
        return object;
    }

    private static String str(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject find(JsonObject data, String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject elevatorByNo(JsonObject data, String eleNo) {
        return find(data, "partsElevators", "ele_no", String.valueOf(eleNo));
    }

    private static JsonObject elevatorById(JsonObject data, String eleId) {
        return find(data, "partsElevators", "ele_id", String.valueOf(eleId));
    }

    private static JsonObject catalogByNo(JsonObject data, String partNo) {
        return find(data, "partsCatalog", "pdmPartNo", String.valueOf(partNo));
    }

    private static JsonObject catalogById(JsonObject data, String partId) {
        return find(data, "partsCatalog", "id", partId);
    }

    private static Iterable<JsonObject> partsOf(JsonObject data, String eleId) {
        List<JsonObject> parts = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("partsInstalled")) {
            if (str(e.getAsJsonObject(), "elevatorId").equals(eleId)) {
                parts.add(e.getAsJsonObject());
            }
        }
        return parts;
    }

    private static JsonObject installedById(JsonObject data, String id, String eleId) {
        JsonObject part = find(data, "partsInstalled", "id", id);
        return part != null && str(part, "elevatorId").equals(eleId) ? part : null;
    }

    /** The paired piece with this hardware id; with a part number, only if it is that part. */
    private static JsonObject installedByHardwareId(JsonObject data, String hardwareId, String partNo) {
        if (hardwareId == null || hardwareId.isEmpty()) {
            return null;
        }
        JsonObject piece = find(data, "partsInstalled", "hardwareId", hardwareId);
        if (piece == null || partNo == null) {
            return piece;
        }
        return str(catalogById(data, str(piece, "partId")), "pdmPartNo").equals(partNo) ? piece : null;
    }
}
