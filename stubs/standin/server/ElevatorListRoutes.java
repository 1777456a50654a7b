/*
 * Stand-in server routes of the main screen's elevator list: adding an elevator to
 * the user's account by the CCI id on the elevator. The list itself and the settings upload are
 * LoginRoutes' getusersetting and userssettingupdate. Seed data: the top-level key elevatorCcis of
 * data.json (CCI id -> the elevator's record); an added elevator joins the user's elevators, so
 * the next list has it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ElevatorListRoutes {

    private ElevatorListRoutes() {
    }

    static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("POST", "lcwe/v2/app/elevator/add", call -> {
            JsonObject elevator = data.getAsJsonObject("elevatorCcis").getAsJsonObject(String.valueOf(call.param("cci_id")));
            if (elevator == null) return StandInServer.fail(703, "No elevator has this CCI ID");
            JsonObject user = null;
            for (JsonElement e : data.getAsJsonArray("users")) {
                if (e.getAsJsonObject().get("_id").getAsString().equals(call.param("user_id"))) user = e.getAsJsonObject();
            }
            if (user == null) return StandInServer.fail(600, "No such user");
            JsonPrimitive id = elevator.getAsJsonPrimitive("ele_id");
            JsonArray elevators = user.getAsJsonArray("elevators");
            if (elevators.contains(id)) {
                // Already on the account: the app selects it.
                JsonObject answer = StandInServer.fail(702, "The elevator is already on your account");
                answer.add("data", id);
                return answer;
            }
            if (!data.getAsJsonObject("elevators").has(id.getAsString())) {
                data.getAsJsonObject("elevators").add(id.getAsString(), elevator.deepCopy());
            }
            elevators.add(id);
            return StandInServer.ok(id);
        });
    }
}
