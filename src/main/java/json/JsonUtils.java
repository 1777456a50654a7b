/*
 * Gives every caller one shared Gson, created when the class loads; getGson and get return it.
 */
package json;

import com.google.gson.Gson;

/**
 * The app's one Gson instance.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static Gson get() {
        return gson;
    }
}
