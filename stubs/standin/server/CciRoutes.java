/*
 * Stand-in server routes of the CCI screens: the volumes of a CCI and the cameras of the
 * elevator a CCI is bound to. State: "ccis" (by CCI id) and "cciCameras" in data.json.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class CciRoutes {

    /** The answer for a CCI id, a camera id or a field the server does not know or accept. */
    private static final int REFUSED = 400;

    private CciRoutes() {
    }

    static void register(StandInServer server) {
        JsonObject ccis = server.data.getAsJsonObject("ccis");
        JsonArray cameras = server.data.getAsJsonArray("cciCameras");

        server.route("GET", "jse/v1/api/cci/getvolume/{cciId}", call -> {
            JsonObject cci = ccis.getAsJsonObject(call.param("cciId"));
            return cci == null ? StandInServer.fail(REFUSED, "no such CCI") : StandInServer.ok(volumeOf(cci));
        });

        // Form fields: use_database_volume (true/false) and volume, the levels as a JSON text.
        server.route("POST", "jse/v1/api/cci/updatevolume/{cciId}", call -> {
            JsonObject cci = ccis.getAsJsonObject(call.param("cciId"));
            if (cci == null) {
                return StandInServer.fail(REFUSED, "no such CCI");
            }
            JsonObject volume;
            try {
                volume = JsonParser.parseString(String.valueOf(call.param("volume"))).getAsJsonObject();
            } catch (RuntimeException e) {
                return StandInServer.fail(REFUSED, "volume is not a JSON object");
            }
            for (String key : new String[]{"video_bgm", "floor_audio", "error"}) {
                JsonElement level = volume.get(key);
                if (level == null || !level.isJsonPrimitive() || level.getAsInt() < 0 || level.getAsInt() > 9) {
                    return StandInServer.fail(REFUSED, key + " must be a level from 0 to 9");
                }
            }
            cci.addProperty("use_database_volume", Boolean.parseBoolean(call.param("use_database_volume")));
            cci.add("volume", volume);
            return StandInServer.ok(volumeOf(cci));
        });

        // The cameras of the CCI's elevator; 400 with an empty list while it has none.
        server.route("GET", "jse/v1/api/camera/listCameras", call -> {
            JsonObject cci = ccis.getAsJsonObject(String.valueOf(call.param("cci_id")));
            if (cci == null) {
                return StandInServer.fail(REFUSED, "no such CCI");
            }
            JsonArray list = new JsonArray();
            for (JsonElement camera : cameras) {
                if (camera.getAsJsonObject().get("ele_id").equals(cci.get("ele_id"))) {
                    list.add(camera);
                }
            }
            JsonObject data = new JsonObject();
            data.add("ele_id", cci.get("ele_id"));
            data.add("ele_no", cci.get("ele_no"));
            data.add("cameras", list);
            JsonObject answer = StandInServer.ok(data);
            if (list.size() == 0) {
                answer.addProperty("code", REFUSED);
                answer.addProperty("msg", "no camera");
            }
            return answer;
        });

        // JSON body: the camera's fields and the elevator (ele_id) of a CCI or of the commissioning data.
        server.route("POST", "jse/v1/api/camera/addCamera", call -> {
            String eleId = call.param("ele_id");
            JsonObject cci = null;
            for (Map.Entry<String, JsonElement> entry : ccis.entrySet()) {
                if (entry.getValue().getAsJsonObject().get("ele_id").getAsString().equals(eleId)) {
                    cci = entry.getValue().getAsJsonObject();
                }
            }
            for (JsonElement elevator : server.data.getAsJsonArray("commissioningElevators")) {
                if (cci == null && elevator.getAsJsonObject().get("ele_id").getAsString().equals(eleId)) {
                    cci = elevator.getAsJsonObject();
                }
            }
            if (cci == null) {
                return StandInServer.fail(REFUSED, "no such elevator: " + eleId);
            }
            String missing = missingField(call.body);
            if (missing != null) {
                return StandInServer.fail(REFUSED, missing + " is required");
            }
            int id = 0;
            for (JsonElement camera : cameras) {
                id = Math.max(id, camera.getAsJsonObject().get("camera_id").getAsInt());
            }
            JsonObject camera = call.body.deepCopy();
            camera.addProperty("camera_id", id + 1);
            camera.add("ele_no", cci.get("ele_no"));
            camera.addProperty("is_active", true);
            cameras.add(camera);
            return StandInServer.ok(camera);
        });

        // JSON body: the camera's new fields.
        server.route("POST", "jse/v1/api/camera/updateCamera/{cameraId}", call -> {
            for (JsonElement element : cameras) {
                JsonObject camera = element.getAsJsonObject();
                if (camera.get("camera_id").getAsString().equals(call.param("cameraId"))) {
                    String missing = missingField(call.body);
                    if (missing != null) {
                        return StandInServer.fail(REFUSED, missing + " is required");
                    }
                    for (Map.Entry<String, JsonElement> field : call.body.entrySet()) {
                        camera.add(field.getKey(), field.getValue());
                    }
                    return StandInServer.ok(camera);
                }
            }
            return StandInServer.fail(REFUSED, "no such camera");
        });
    }

    private static JsonObject volumeOf(JsonObject cci) {
        JsonObject result = new JsonObject();
        result.add("use_database_volume", cci.get("use_database_volume"));
        result.add("volume", cci.get("volume"));
        return result;
    }

    /** The first of the fields a camera needs that the body leaves empty, or null. */
    private static String missingField(JsonObject body) {
        for (String key : new String[]{"name", "serial_number", "verification_code"}) {
            JsonElement value = body.get(key);
            if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
                return key;
            }
        }
        return null;
    }
}
