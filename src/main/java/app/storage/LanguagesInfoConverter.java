/*
 * Stores a LanguagesInfo property as a JSON string through the shared Gson from JsonUtils and
 * parses that string back on read.
 */
package app.storage;

import json.JsonUtils;

import com.google.gson.Gson;
import com.solvebex.common.bean.LanguagesInfo;

public class LanguagesInfoConverter {
    public String serialize(LanguagesInfo entityProperty) {
        Gson gson = JsonUtils.getGson();
        return gson.toJson(entityProperty);
    }

    public LanguagesInfo deserialize(String databaseValue) {
        Gson gson = JsonUtils.getGson();
        return gson.fromJson(databaseValue, LanguagesInfo.class);
    }
}
