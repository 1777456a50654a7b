/*
 * Stand-in routes of the map page: the address look-up (geocoding) that the AMap search stand-in
 * (com.amap.api.services.geocoder.GeocodeSearch) asks for, in the form of AMap's REST answer.
 * The places it knows are the seed key "map_places": address, city and the GCJ-02 point.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MapRoutes {
    private MapRoutes() {
    }

    static void register(StandInServer server) {
        // GET v3/geocode/geo?address=..&city=..: the places whose address is the one asked for,
        // or, when none is, those whose address contains it; an empty address is refused (1901).
        server.route("GET", "v3/geocode/geo", call -> {
            String address = normal(call.param("address"));
            String city = normal(call.param("city"));
            JsonObject answer = new JsonObject();
            if (address.isEmpty()) {
                answer.addProperty("status", "0");
                answer.addProperty("info", "INVALID_PARAMS");
                answer.addProperty("infocode", "1901");
                return answer;
            }
            JsonArray exact = new JsonArray();
            JsonArray partial = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("map_places")) {
                JsonObject place = e.getAsJsonObject();
                String placeAddress = normal(place.get("address").getAsString());
                if (!city.isEmpty() && !city.equals(normal(place.get("city").getAsString()))) continue;
                if (!placeAddress.contains(address)) continue;
                JsonObject geocode = new JsonObject();
                geocode.addProperty("formatted_address", place.get("address").getAsString());
                geocode.addProperty("location", place.get("lng").getAsString() + "," + place.get("lat").getAsString());
                (placeAddress.equals(address) ? exact : partial).add(geocode);
            }
            JsonArray geocodes = exact.size() > 0 ? exact : partial;
            answer.addProperty("status", "1");
            answer.addProperty("info", "OK");
            answer.addProperty("count", String.valueOf(geocodes.size()));
            answer.add("geocodes", geocodes);
            return answer;
        });
    }

    private static String normal(String text) {
        return text == null ? "" : text.trim().replaceAll("\\s+", " ").toLowerCase();
    }
}
