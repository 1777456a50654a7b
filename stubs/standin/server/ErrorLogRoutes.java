/*
 * Stand-in server routes of the error logs: the V1 and V2 error logs of an elevator and
 * one record of each, the controller's offline log upload, the help for an error code, the error
 * statistics, the passenger warnings and the documents the help links to. State: the data.json keys
 * errorLogV1, errorLogV2, errorLogOffline (by elevator id), errorSchemes (by error type),
 * errorSolutions, passengerWarnings (by elevator id) and documents (by file name).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ErrorLogRoutes {
    /** The code the error log screens treat as "no such elevator or record". */
    static final int NOT_FOUND = 400;
    /** The fields that hold links to the server's files. */
    private static final List<String> LINKS = List.of("url", "location", "screenshots", "video");

    private ErrorLogRoutes() {
    }

    public static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("POST", "lcwe/v1/app/allerror", call -> log(data, "errorLogV1", call.param("elevatorId")));
        server.route("POST", "lcwe/v1/app/singleError", call -> {
            JsonObject record = find(data, "errorLogV1", call.param("elevatorId"), call.param("time"));
            return record == null ? StandInServer.fail(NOT_FOUND, "no such record") : StandInServer.ok(record);
        });
        server.route("POST", "lcwe/v2/app/allerror", call -> log(data, "errorLogV2", call.param("elevatorId")));
        server.route("POST", "lcwe/v2/app/singleError", call -> {
            String elevatorId = call.param("elevatorId");
            JsonObject record = find(data, "errorLogV2", elevatorId, call.param("time"));
            if (record == null) {
                return StandInServer.fail(NOT_FOUND, "no such record");
            }
            JsonObject full = new JsonObject();
            full.add("errorDetail", record);
            full.add("scheme", data.getAsJsonObject("errorSchemes").get(record.get("mcu_error_types").getAsString()));
            full.addProperty("total", data.getAsJsonObject("errorLogV2").getAsJsonArray(elevatorId).size());
            return StandInServer.ok(full);
        });
        // The controller uploads its offline log: from now on the V2 log holds those records too.
        server.route("POST", "common/instruction/v1/speedAndLog", call -> {
            String elevatorId = call.param("elevatorId");
            if (elevatorId == null || call.param("type") == null || call.param("userId") == null) {
                return StandInServer.fail(NOT_FOUND, "elevatorId, type and userId are needed");
            }
            if (!"4".equals(call.param("type"))) return CallingRoutes.control(data, call);
            JsonArray offline = data.getAsJsonObject("errorLogOffline").getAsJsonArray(elevatorId);
            if ("4".equals(call.param("type")) && offline != null) {
                JsonObject logs = data.getAsJsonObject("errorLogV2");
                if (!logs.has(elevatorId)) {
                    logs.add(elevatorId, new JsonArray());
                }
                JsonArray log = logs.getAsJsonArray(elevatorId);
                offline.forEach(log::add);
                data.getAsJsonObject("errorLogOffline").remove(elevatorId);
            }
            return StandInServer.ok(new JsonObject());
        });
        server.route("POST", "lcwe/v2/app/errorLog/getLocationSolution", call -> {
            for (JsonElement e : data.getAsJsonArray("errorSolutions")) {
                JsonObject solution = e.getAsJsonObject();
                if (solution.get("codeId").getAsString().equalsIgnoreCase(String.valueOf(call.param("codeId")))
                        && solution.get("nodeId").getAsString().equalsIgnoreCase(String.valueOf(call.param("nodeId")))) {
                    return StandInServer.ok(withHost(solution.deepCopy(), "http://" + call.headers.get("Host") + "/"));
                }
            }
            return StandInServer.fail(NOT_FOUND, "no help for this error");
        });
        server.route("POST", "lcwe/v2/app/err/statistical", call -> statistics(data, call));
        server.route("POST", "v2/search/warning", call -> {
            Object warnings = records(data, "passengerWarnings", call.param("eleId"));
            return withHost(((JsonObject) warnings).deepCopy(), "http://" + call.headers.get("Host") + "/");
        });
        server.route("GET", "files/{name}", call -> {
            JsonElement document = data.getAsJsonObject("documents").get(call.vars.get("name"));
            return document == null ? StandInServer.fail(404, "no such file") : document.getAsString().getBytes(StandardCharsets.UTF_8);
        });
    }

    private static Object records(JsonObject data, String key, String elevatorId) {
        if (elevatorId == null || elevatorId.isEmpty()) {
            return StandInServer.fail(NOT_FOUND, "no elevator given");
        }
        JsonArray records = data.getAsJsonObject(key).getAsJsonArray(elevatorId);
        return StandInServer.ok(records == null ? new JsonArray() : records);
    }

    /** An error log without records is NOT_FOUND, which the log page shows as its empty notice. */
    private static Object log(JsonObject data, String key, String elevatorId) {
        JsonObject answer = (JsonObject) records(data, key, elevatorId);
        return answer.has("data") && answer.getAsJsonArray("data").isEmpty() ? StandInServer.fail(NOT_FOUND, "no records") : answer;
    }

    private static JsonObject find(JsonObject data, String key, String elevatorId, String time) {
        JsonArray records = elevatorId == null ? null : data.getAsJsonObject(key).getAsJsonArray(elevatorId);
        if (records != null) {
            for (JsonElement e : records) {
                if (e.getAsJsonObject().get("ts").getAsString().equals(time)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Counts the errors of the elevator's V1 (type 1) or V2 (type 2) log by error type; with all=0
     * only those from startTime to endTime.
     */
    private static Object statistics(JsonObject data, StandInServer.Call call) {
        String elevatorId = call.param("ele_id");
        String type = call.param("type");
        if (elevatorId == null || !("1".equals(type) || "2".equals(type))) {
            return StandInServer.fail(NOT_FOUND, "ele_id and type 1 or 2 are needed");
        }
        boolean byDate = "0".equals(call.param("all"));
        long from = byDate ? Long.parseLong(call.param("startTime")) : Long.MIN_VALUE;
        long to = byDate ? Long.parseLong(call.param("endTime")) : Long.MAX_VALUE;
        JsonArray records = data.getAsJsonObject("1".equals(type) ? "errorLogV1" : "errorLogV2").getAsJsonArray(elevatorId);
        Map<Integer, Integer> counts = new TreeMap<>();
        for (JsonElement e : records == null ? new JsonArray() : records) {
            JsonObject record = e.getAsJsonObject();
            long ts = record.get("ts").getAsLong();
            int errorType = "1".equals(type) ? record.getAsJsonObject("err").get("typ").getAsInt() : record.get("mcu_error_types").getAsInt();
            boolean maintenance = record.has("ele_status") && (record.get("ele_status").getAsInt() == 1004
                    || record.get("ele_status").getAsInt() == 1005);
            if (ts >= from && ts <= to && errorType >= 0 && !maintenance) {
                counts.merge(errorType, 1, Integer::sum);
            }
        }
        List<JsonObject> result = new ArrayList<>();
        counts.forEach((errorType, count) -> {
            JsonObject statistic = new JsonObject();
            statistic.addProperty("key", errorType);
            statistic.addProperty("doc_count", count);
            JsonObject scheme = data.getAsJsonObject("errorSchemes").getAsJsonObject(String.valueOf(errorType));
            if ("2".equals(type) && scheme != null) {
                statistic.add("text_to_display", scheme.get("text_to_display"));
            }
            result.add(statistic);
        });
        return StandInServer.ok(result);
    }

    // the seed holds the links of pictures, videos and documents relative to the server
    private static JsonElement withHost(JsonElement e, String host) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (LINKS.contains(entry.getKey()) && isText(entry.getValue())) {
                    entry.setValue(new JsonPrimitive(host + entry.getValue().getAsString()));
                } else {
                    withHost(entry.getValue(), host);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (isText(array.get(i))) {
                    array.set(i, new JsonPrimitive(host + array.get(i).getAsString()));
                } else {
                    withHost(array.get(i), host);
                }
            }
        }
        return e;
    }

    private static boolean isText(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && !e.getAsString().isEmpty();
    }
}
