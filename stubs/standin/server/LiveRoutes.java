/*
 * Stand-in server routes of the home page's live data: the run statistics an
 * elevator card asks for. State: data.json's runStatistics (by elevator id: the running time in
 * seconds and the stops at each floor name). The answer also goes out on the live data feed as the
 * elevator's run_ct and run_se documents, as the elevator reports them.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class LiveRoutes {
    /** The code for an elevator the server does not know. */
    static final int NO_ELEVATOR = 501;

    private LiveRoutes() {
    }

    public static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("POST", "lcwe/v1/app/statistics", call -> {
            String elevatorId = call.param("elevatorId");
            String floors = call.param("floorName");
            JsonObject statistics = elevatorId == null ? null : data.getAsJsonObject("runStatistics").getAsJsonObject(elevatorId);
            if (statistics == null || floors == null || floors.isEmpty()) {
                return StandInServer.fail(NO_ELEVATOR, "The elevator does not exist");
            }
            // A run ends at a floor: the runs are the stops at the floors asked for.
            JsonObject stops = statistics.getAsJsonObject("stops");
            JsonArray landDoor = new JsonArray();
            int totalRun = 0;
            String[] names = floors.split(",");
            for (int i = 0; i < names.length; i++) {
                int count = stops.has(names[i]) ? stops.get(names[i]).getAsInt() : 0;
                JsonObject floor = new JsonObject();
                floor.addProperty("floorName", names[i]);
                floor.addProperty("count", count);
                floor.addProperty("floorIndex", i);
                landDoor.add(floor);
                totalRun += count;
            }
            JsonObject runCount = new JsonObject();
            runCount.addProperty("run_ct", String.valueOf(totalRun));
            server.publishLive(elevatorId, "run_ct", runCount);
            JsonObject runTime = new JsonObject();
            runTime.add("run_se", statistics.get("runSeconds"));
            server.publishLive(elevatorId, "run_se", runTime);
            JsonObject info = new JsonObject();
            info.addProperty("totalRun", totalRun);
            info.add("landDoor", landDoor);
            return StandInServer.ok(info);
        });
    }
}
