/*
 * Stand-in server routes of log-in and start: account and phone log-in, security
 * codes, first log-in, password reset, the user's function systems, settings and elevators, the
 * app version, the controller code tables, log and crash uploads, the EZVIZ token and the time
 * service. Seed data: the top-level keys users, elevators, appVersions, errorCodes and ezviz of
 * data.json; issued codes, session tokens and uploads are kept under smsCodes, tokens, logs and
 * crashes, the last EZVIZ token under ezviz.issued.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class LoginRoutes {
    /** An issued security code is good for five minutes. */
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    private LoginRoutes() {
    }

    static void register(StandInServer server) {
        JsonObject data = server.data;
        for (String key : new String[]{"smsCodes", "tokens"}) data.add(key, new JsonObject());
        for (String key : new String[]{"logs", "crashes"}) data.add(key, new JsonArray());

        server.route("POST", "ls/v1/user/login", call -> {
            JsonObject user = find(data, "account", call.param("account"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                return StandInServer.fail(601, "Wrong account or password");
            }
            if (user.get("firstLogin").getAsBoolean()) {
                return StandInServer.fail(604, "First log-in: verify a phone number");
            }
            return StandInServer.ok(session(data, user));
        });
        server.route("POST", "ls/v1/user/sendSecurityCode", call -> {
            String phone = call.param("countryCode") + " " + call.param("phone");
            int type = Integer.parseInt(call.param("type"));
            JsonObject owner = find(data, "fullPhone", phone);
            // 0: first log-in binds a free number; 1 (reset) and 2 (log-in) need a known one.
            if (type == 0 ? owner != null : owner == null) {
                return type == 0 ? StandInServer.fail(606, "The number belongs to another account")
                        : StandInServer.fail(605, "No account uses this number");
            }
            JsonObject code = new JsonObject();
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            code.addProperty("type", type);
            code.addProperty("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
            data.getAsJsonObject("smsCodes").add(phone, code);
            // The security code is only printed to the server's standard output and no SMS is
            // sent, so whoever tests a phone log-in, first log-in or password reset against this
            // server reads the six-digit code from the console.
            System.out.println("stand-in server: SMS to " + phone + ": code " + code.get("code").getAsString());
            return StandInServer.ok(null);
        });
        server.route("POST", "ls/v1/user/loginPhone", call -> {
            String phone = call.param("countryCode") + " " + call.param("phone");
            JsonObject refused = useCode(data, phone, 2, call.param("securityCode"));
            if (refused != null) return refused;
            return StandInServer.ok(session(data, find(data, "fullPhone", phone)));
        });
        server.route("POST", "ls/v1/user/firstLogin", call -> {
            String phone = call.param("countryCode") + " " + call.param("phone");
            JsonObject refused = useCode(data, phone, 0, call.param("securityCode"));
            if (refused != null) return refused;
            JsonObject user = find(data, "account", call.param("account"));
            if (user == null) return StandInServer.fail(601, "Wrong account or password");
            user.addProperty("countryShort", call.param("countryShort"));
            user.addProperty("fullPhone", phone);
            user.addProperty("firstLogin", false);
            return StandInServer.ok(null);
        });
        server.route("POST", "ls/v1/user/resetPassword", call -> {
            String phone = call.param("countryCode") + " " + call.param("phone");
            JsonObject refused = useCode(data, phone, 1, call.param("securityCode"));
            if (refused != null) return refused;
            find(data, "fullPhone", phone).addProperty("password", call.param("newPassword"));
            return StandInServer.ok(null);
        });

        server.route("GET", "lcwe/v3/app/getuserfunctions/{userId}", call -> {
            JsonObject user = find(data, "_id", call.param("userId"));
            return user == null ? noUser() : StandInServer.ok(user.get("functionSystems"));
        });
        server.route("GET", "lcwe/v3/app/getusersetting/{userId}", call -> {
            JsonObject user = find(data, "_id", call.param("userId"));
            if (user == null) return noUser();
            JsonArray elevators = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("elevators")) {
                JsonElement elevator = data.getAsJsonObject("elevators").get(id.getAsString());
                if (elevator != null) elevators.add(elevator);
            }
            JsonObject answer = new JsonObject();
            answer.add("userSettings", user.get("setting"));
            answer.add("elevators", elevators);
            return StandInServer.ok(answer);
        });
        server.route("POST", "lcwe/v3/app/userssettingupdate/{userId}", call -> {
            JsonObject user = find(data, "_id", call.param("userId"));
            if (user == null) return noUser();
            for (Map.Entry<String, JsonElement> field : call.body.entrySet()) {
                user.getAsJsonObject("setting").add(field.getKey(), field.getValue());
            }
            return StandInServer.ok(null);
        });
        server.route("GET", "lcwe/v3/app/getversion", call -> {
            // The newest version above the one asked about, else the one asked about.
            int asked = Integer.parseInt(call.param("versionCode"));
            JsonObject newest = null;
            for (JsonElement v : data.getAsJsonArray("appVersions")) {
                int code = v.getAsJsonObject().get("versionCode").getAsInt();
                if (code > asked && (newest == null || code > newest.get("versionCode").getAsInt())) {
                    newest = v.getAsJsonObject().deepCopy();
                    newest.addProperty("downloadUrl", "http://" + call.headers.get("Host") + "/" + newest.get("downloadUrl").getAsString());
                }
            }
            if (newest == null) {
                newest = new JsonObject();
                newest.addProperty("versionCode", asked);
                newest.addProperty("versionName", call.param("versionName"));
            }
            return StandInServer.ok(newest);
        });
        // The download answers with a short UTF-8 text that names the requested file, not with a
        // real update package, so an update fetched from this server cannot be installed.
        server.route("GET", "apk/{file}", call ->
                ("stand-in update package " + call.param("file")).getBytes(StandardCharsets.UTF_8));
        server.route("GET", "lcwe/v3/app/geterrorcode", call ->
                StandInServer.ok(data.getAsJsonObject("errorCodes").get("tokens")));
        server.route("POST", "lcwe/v2/app/error/code", call -> {
            // Only the tables asked for, by their names.
            JsonObject tables = data.getAsJsonObject("errorCodes").getAsJsonObject("tables");
            JsonObject answer = new JsonObject();
            for (String type : call.param("types").split(",")) {
                if (tables.has(type)) answer.add(type, tables.get(type));
            }
            return StandInServer.ok(answer);
        });

        server.route("POST", "lcwe/v1/app/logs", call -> {
            JsonArray logs = data.getAsJsonArray("logs");
            logs.add(call.body);
            return StandInServer.ok(String.valueOf(logs.size()));
        });
        server.route("POST", "lcwe/v1/app/crash", call -> {
            JsonObject crash = call.body.deepCopy();
            crash.add("content", JsonParser.parseString(call.param("content")));
            data.getAsJsonArray("crashes").add(crash);
            return StandInServer.ok(null);
        });
        // The EZVIZ cloud's token service, in its own envelope (code "200").
        server.route("POST", "api/lapp/token/get", call -> {
            JsonObject ezviz = data.getAsJsonObject("ezviz");
            JsonObject answer = new JsonObject();
            if (!ezviz.get("appKey").getAsString().equals(call.param("appKey"))
                    || !ezviz.get("appSecret").getAsString().equals(call.param("appSecret"))) {
                answer.addProperty("code", "10017");
                answer.addProperty("msg", "appKey or appSecret is wrong");
                return answer;
            }
            JsonObject token = new JsonObject();
            token.addProperty("accessToken", "at." + UUID.randomUUID());
            token.addProperty("expireTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
            ezviz.add("issued", token.get("accessToken"));
            answer.addProperty("code", "200");
            answer.add("data", token);
            return answer;
        });
        server.route("POST", "v1/service/time", call -> {
            JsonObject time = new JsonObject();
            time.addProperty("time", System.currentTimeMillis());
            return StandInServer.ok(time);
        });
    }

    /** The user whose field has the value; the phone is matched as "countryCode phone". */
    private static JsonObject find(JsonObject data, String field, String value) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            JsonElement v = user.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return user;
        }
        return null;
    }

    /** What the app keeps of a logged-in user, with a new session token. */
    private static JsonObject session(JsonObject data, JsonObject user) {
        String token = UUID.randomUUID().toString();
        data.getAsJsonObject("tokens").addProperty(token, user.get("_id").getAsString());
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"_id", "account", "userName"}) answer.add(field, user.get(field));
        answer.addProperty("token", token);
        return answer;
    }

    /** Null when the code is the one issued to the number for this purpose and still good. */
    private static JsonObject useCode(JsonObject data, String phone, int type, String code) {
        JsonObject issued = data.getAsJsonObject("smsCodes").getAsJsonObject(phone);
        if (issued == null || issued.get("type").getAsInt() != type || !issued.get("code").getAsString().equals(code)) {
            return StandInServer.fail(301, "The verification code is wrong");
        }
        data.getAsJsonObject("smsCodes").remove(phone);
        if (issued.get("expires").getAsLong() < System.currentTimeMillis()) {
            return StandInServer.fail(302, "The verification code has expired");
        }
        return null;
    }

    private static JsonObject noUser() {
        return StandInServer.fail(600, "No such user");
    }
}
