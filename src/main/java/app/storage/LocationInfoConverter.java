/*
 * Stores a LocationInfo property as a JSON string through the shared Gson from JsonUtils and
 * parses that string back on read.
 */
package app.storage;

import json.JsonUtils;

import com.google.gson.Gson;
import com.solvebex.common.bean.LocationInfo;

public class LocationInfoConverter {
    public String serialize(LocationInfo entityProperty) {
        Gson gson = JsonUtils.getGson();
        return gson.toJson(entityProperty);
    }

    public LocationInfo deserialize(String databaseValue) {
        Gson gson = JsonUtils.getGson();
        return gson.fromJson(databaseValue, LocationInfo.class);
    }
}
