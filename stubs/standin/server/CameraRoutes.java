/*
 * Stand-in server routes of the camera screens. On the app server: the camera
 * settings of an elevator's cameras ("elevatorCameras", listed with their elevators), and the LPIS camera lookups
 * of the commissioning tool (elevators of "commissioningElevators", cameras of "cciCameras", COP
 * codes of "floorQrCodes"). Under "openapi/": the camera cloud's open API (the app reaches it at
 * its own host, which the custom server setting points here), answering in the cloud's envelope
 * {result: {code, msg, data}} with code "0" for success. Its state is "lorreno" in data.json: the
 * app's keys, the tokens issued and the cloud's devices with their recordings.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class CameraRoutes {

    /** The app server's answer for an input it does not accept. */
    private static final int REFUSED = 400;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final JsonObject data;
    private final JsonObject cloud;

    private CameraRoutes(JsonObject data) {
        this.data = data;
        this.cloud = data.getAsJsonObject("lorreno");
    }

    static void register(StandInServer server) {
        CameraRoutes r = new CameraRoutes(server.data);
        // An elevator's cameras are part of the elevator the app reads (getusersetting).
        for (Map.Entry<String, JsonElement> e : server.data.getAsJsonObject("elevatorCameras").entrySet()) {
            JsonObject elevator = server.data.getAsJsonObject("elevators").getAsJsonObject(e.getKey());
            if (elevator != null) elevator.add("cameras", e.getValue());
        }
        server.route("POST", "lcwe/v2/app/camera/{cameraId}", r::updateSettings)
                .route("POST", "jse/v1/api/camera/searchinno", r::searchElevators)
                .route("POST", "jse/v1/api/camera/cameraInfo", c -> r.camerasOf(r.elevator("ele_id", c.param("ele_id"))))
                .route("GET", "jse/v1/api/camera/getCameraListByCop", r::camerasOfCop)
                .route("GET", "jse/v1/api/camera/getCameraBySerial", r::cameraBySerial)
                .route("POST", "openapi/accessToken", c -> r.cloud(c, false, p -> r.issueToken()))
                .route("POST", "openapi/bindDevice", c -> r.cloud(c, true, r::bindDevice))
                .route("POST", "openapi/deviceOpenDetailList", c -> r.cloud(c, true, r::deviceDetails))
                .route("POST", "openapi/queryLocalRecordBitmap", c -> r.cloud(c, true, r::recordBitmap))
                .route("POST", "openapi/queryLocalRecordsNum", c -> r.cloud(c, true, r::recordCount))
                .route("POST", "openapi/queryLocalRecords", c -> r.cloud(c, true, r::records));
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // The app server (camera settings; LPIS cameras of an elevator)

    /** Form fields of the settings dialog; a cloud camera needs its serial and verification code, a local one also its address. */
    private Object updateSettings(StandInServer.Call c) {
        for (JsonElement cameras : data.getAsJsonObject("elevatorCameras").asMap().values()) {
            for (JsonElement element : cameras.getAsJsonArray()) {
                JsonObject camera = element.getAsJsonObject();
                if (!camera.get("camera_id").getAsString().equals(c.param("cameraId"))) continue;
                String network = c.param("network");
                for (String field : "2".equals(network)
                        ? new String[]{"name", "serial_number", "verification_code", "ip_address", "port", "user_name", "password"}
                        : new String[]{"name", "serial_number", "verification_code"}) {
                    if (blank(c.param(field))) return fail(REFUSED, field + " is required");
                }
                if (!"1".equals(network) && !"2".equals(network)) return fail(REFUSED, "network must be 1 or 2");
                for (String field : new String[]{"name", "ip_address", "user_name", "password", "serial_number", "verification_code"}) {
                    if (c.param(field) != null) camera.addProperty(field, c.param(field));
                }
                for (String field : new String[]{"network", "port", "camerano"}) {
                    if (!blank(c.param(field))) camera.addProperty(field, Integer.parseInt(c.param(field)));
                }
                camera.addProperty("recording", Boolean.parseBoolean(c.param("recording")));
                return ok(camera);
            }
        }
        return fail(404, "no such camera");
    }

    private JsonObject elevator(String field, String value) {
        for (JsonElement e : data.getAsJsonArray("commissioningElevators")) {
            if (value != null && value.equals(text(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Elevators whose number holds the text: {total, list}. */
    private Object searchElevators(StandInServer.Call c) {
        String no = c.param("elevatorNo");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("commissioningElevators")) {
            if (!blank(no) && text(e.getAsJsonObject(), "ele_no").toLowerCase(Locale.ROOT).contains(no.trim().toLowerCase(Locale.ROOT))) {
                found.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("list", found);
        return ok(result);
    }

    /** The elevator with its cameras: {ele_id, ele_no, cameras}. */
    private Object camerasOf(JsonObject elevator) {
        if (elevator == null) return fail(REFUSED, "no such elevator");
        JsonArray cameras = new JsonArray();
        for (JsonElement camera : data.getAsJsonArray("cciCameras")) {
            if (camera.getAsJsonObject().get("ele_id").equals(elevator.get("ele_id"))) cameras.add(camera);
        }
        JsonObject result = new JsonObject();
        result.add("ele_id", elevator.get("ele_id"));
        result.add("ele_no", elevator.get("ele_no"));
        result.add("cameras", cameras);
        return ok(result);
    }

    /** A scanned COP code (the "id" of its link, or the text) names the elevator its code is bound to. */
    private Object camerasOfCop(StandInServer.Call c) {
        String scanned = String.valueOf(c.param("cop"));
        String id = scanned.contains("id=") ? scanned.substring(scanned.lastIndexOf("id=") + 3) : scanned.trim();
        for (JsonElement e : data.getAsJsonArray("floorQrCodes")) {
            JsonObject code = e.getAsJsonObject();
            if (id.equals(text(code, "id")) && code.get("type").getAsInt() == 2) {
                return camerasOf(elevator("ele_id", text(code, "elevator_id")));
            }
        }
        return fail(REFUSED, "no COP code " + id);
    }

    private Object cameraBySerial(StandInServer.Call c) {
        for (JsonElement camera : data.getAsJsonArray("cciCameras")) {
            if (camera.getAsJsonObject().get("serial_number").getAsString().equalsIgnoreCase(String.valueOf(c.param("serial_number")))) {
                return ok(camera);
            }
        }
        return fail(REFUSED, "no camera with this serial number");
    }

    // The camera cloud's open API

    private interface CloudCall {
        JsonObject answer(JsonObject params) throws Exception;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static JsonObject result(String code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        if (data != null) result.add("data", data);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    /** Checks the app's signed system block and, where asked, the access token, then answers. */
    private Object cloud(StandInServer.Call c, boolean needsToken, CloudCall call) throws Exception {
        JsonObject system = c.body.getAsJsonObject("system");
        JsonObject params = c.body.has("params") ? c.body.getAsJsonObject("params") : new JsonObject();
        if (system == null || !cloud.get("appId").getAsString().equals(text(system, "appId"))
                || !md5("time:" + text(system, "time") + ",nonce:" + text(system, "nonce") + ",appSecret:"
                + cloud.get("appSecret").getAsString()).equals(text(system, "sign"))) {
            return result("OP1009", "the app id or signature is wrong", null);
        }
        if (needsToken && !cloud.getAsJsonArray("tokens").contains(params.get("token"))) {
            return result("TK1002", "the access token is not valid", null);
        }
        return call.answer(params);
    }

    private JsonObject issueToken() {
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", "At_" + UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("expireTime", 3 * 24 * 3600);
        cloud.getAsJsonArray("tokens").add(token.get("accessToken"));
        return result("0", "success", token);
    }

    private JsonObject device(JsonObject params) {
        for (JsonElement e : cloud.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("deviceId").getAsString().equals(text(params, "deviceId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Binds a device to the app's account; the codes name why a device cannot be bound. */
    private JsonObject bindDevice(JsonObject params) {
        JsonObject device = device(params);
        if (device == null) return result("DV1001", "the device does not exist", null);
        if (device.get("bound").getAsBoolean()) return result("SN1002", "the device is bound to this account", null);
        if (!blank(text(device, "owner"))) return result("DV1003", "the device is bound to another account", null);
        if (!device.get("online").getAsBoolean()) return result("DV1002", "the device is offline", null);
        if (!device.get("bindCode").getAsString().equals(text(params, "code"))) return result("DV1016", "the bind code is wrong", null);
        device.addProperty("bound", true);
        return result("0", "success", null);
    }

    /** The app's bound devices among those asked for, with their play token, channels and abilities. */
    private JsonObject deviceDetails(JsonObject params) {
        JsonArray list = new JsonArray();
        for (JsonElement asked : params.getAsJsonArray("deviceList")) {
            JsonObject device = device(asked.getAsJsonObject());
            if (device == null || !device.get("bound").getAsBoolean()) continue;
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"deviceId", "deviceName", "productId", "deviceAbility"}) {
                detail.add(field, device.get(field));
            }
            detail.addProperty("deviceStatus", device.get("online").getAsBoolean() ? "online" : "offline");
            detail.addProperty("playToken", "Pt_" + device.get("deviceId").getAsString());
            detail.addProperty("channelNum", device.getAsJsonArray("channels").size());
            JsonArray channels = new JsonArray();
            for (JsonElement id : device.getAsJsonArray("channels")) {
                JsonObject channel = new JsonObject();
                channel.add("channelId", id);
                channels.add(channel);
            }
            detail.add("channelList", channels);
            list.add(detail);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", list.size());
        result.add("deviceList", list);
        return result("0", "success", result);
    }

    /** A bound device's recordings, oldest first: each one is "daysAgo" days before today, from "begin" to "end". */
    private List<JsonObject> recordings(JsonObject params) throws Exception {
        JsonObject device = device(params);
        if (device == null || !device.get("bound").getAsBoolean()) return null;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : device.getAsJsonArray("recordings")) {
            JsonObject seed = e.getAsJsonObject();
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_MONTH, -seed.get("daysAgo").getAsInt());
            String on = day.format(date.getTime());
            JsonObject record = new JsonObject();
            record.addProperty("recordId", device.get("deviceId").getAsString() + "-" + on + "-" + text(seed, "begin"));
            record.addProperty("channelID", text(params, "channelId"));
            record.addProperty("beginTime", on + " " + text(seed, "begin"));
            record.addProperty("endTime", on + " " + text(seed, "end"));
            record.addProperty("fileLength", seed.get("fileLength").getAsInt());
            record.addProperty("type", "All");
            records.add(record);
        }
        records.sort((a, b) -> text(a, "beginTime").compareTo(text(b, "beginTime")));
        return records;
    }

    /** The recordings that overlap [beginTime, endTime]. */
    private List<JsonObject> recordingsBetween(JsonObject params) throws Exception {
        List<JsonObject> all = recordings(params);
        if (all == null) return null;
        SimpleDateFormat time = new SimpleDateFormat(TIME, Locale.ROOT);
        Date begin = time.parse(text(params, "beginTime"));
        Date end = time.parse(text(params, "endTime"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : all) {
            if (!time.parse(text(record, "endTime")).before(begin) && !time.parse(text(record, "beginTime")).after(end)) found.add(record);
        }
        return found;
    }

    /** One character per day of the month, "1" on the days with recordings. */
    private JsonObject recordBitmap(JsonObject params) throws Exception {
        List<JsonObject> all = recordings(params);
        if (all == null) return result("DV1001", "the device does not exist", null);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(params.get("year").getAsInt(), params.get("month").getAsInt() - 1, 1);
        char[] days = new char[month.getActualMaximum(Calendar.DAY_OF_MONTH)];
        Arrays.fill(days, '0');
        String prefix = new SimpleDateFormat("yyyy-MM-", Locale.ROOT).format(month.getTime());
        for (JsonObject record : all) {
            String begin = text(record, "beginTime");
            if (begin.startsWith(prefix)) days[Integer.parseInt(begin.substring(8, 10)) - 1] = '1';
        }
        JsonObject bitmap = new JsonObject();
        bitmap.addProperty("bitmap", new String(days));
        return result("0", "success", bitmap);
    }

    private JsonObject recordCount(JsonObject params) throws Exception {
        List<JsonObject> found = recordingsBetween(params);
        if (found == null) return result("DV1001", "the device does not exist", null);
        JsonObject count = new JsonObject();
        count.addProperty("recordNum", found.size());
        return result("0", "success", count);
    }

    /** The recordings numbered "from-to" (from 1, both included) of those in the time range. */
    private JsonObject records(JsonObject params) throws Exception {
        List<JsonObject> found = recordingsBetween(params);
        if (found == null) return result("DV1001", "the device does not exist", null);
        String[] range = String.valueOf(text(params, "queryRange")).split("-");
        int from;
        int to;
        try {
            from = Integer.parseInt(range[0]);
            to = Integer.parseInt(range[1]);
        } catch (RuntimeException e) {
            return result("OP1008", "queryRange must be \"from-to\"", null);
        }
        if (from < 1 || to < from) return result("OP1008", "queryRange must be \"from-to\"", null);
        JsonArray page = new JsonArray();
        for (int i = from; i <= Math.min(to, found.size()); i++) page.add(found.get(i - 1));
        JsonObject records = new JsonObject();
        records.add("records", page);
        return result("0", "success", records);
    }
}
