/*
 * Stores a raw List property as JSON through the shared Gson from JsonUtils.
 */
package app.storage;

import json.JsonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListConverter {
    public String serialize(List entityProperty) {
        Gson gson = JsonUtils.getGson();
        return gson.toJson(entityProperty);
    }

    public List deserialize(String databaseValue) {
        Gson gson = JsonUtils.getGson();
        // The raw List type token gives Gson no element type, so elements come back as Gson's
        // default types, such as maps and doubles.
        return gson.fromJson(databaseValue, new TypeToken<List>(){}.getType());
    }
}
