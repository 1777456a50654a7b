package converter;

import json.JsonUtils;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Gson converter of the Retrofit interfaces. getCallAdapterFactory is the name some callers
 * use for it.
 */
public class GsonConverterFactoryProvider {

    public static GsonConverterFactory create() {
        return GsonConverterFactory.create(JsonUtils.getGson());
    }

    public static GsonConverterFactory get() {
        return create();
    }

    public static GsonConverterFactory getCallAdapterFactory() {
        return create();
    }
}
