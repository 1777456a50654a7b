package app.videosdk;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvebex.librarylcplayer.entity.AccessToken;
import com.solvebex.librarylcplayer.entity.SystemBean;

import java.util.UUID;

import http.HttpClientProvider;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The camera cloud session of the app: initSdk asks the cloud's open API for the app's access
 * token, which every cloud camera call then carries. Until it arrives the token reads "token".
 */
public class CloudSdkManager {
    private static final String TAG = "CloudSdkManager";
    private static final CloudSdkManager INSTANCE = new CloudSdkManager();

    private volatile String accessToken = "token";
    private volatile boolean initialized;

    public static CloudSdkManager getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Fetches the access token from the open API at host ("name:port") on a worker thread. */
    public void initSdk(Context context, String appId, String appSecret, String host) {
        initialized = false;
        AccessToken request = new AccessToken();
        request.setId(UUID.randomUUID().toString());
        request.setSystem(new SystemBean());
        request.setParams(new AccessToken.ParamsBean());
        Request call = new Request.Builder().url("https://" + host + "/openapi/accessToken")
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request)))
                .build();
        new Thread(() -> {
            try (Response response = HttpClientProvider.getInstance().getClient().newCall(call).execute()) {
                JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject()
                        .getAsJsonObject("result");
                if ("0".equals(result.get("code").getAsString())) {
                    accessToken = result.getAsJsonObject("data").get("accessToken").getAsString();
                    initialized = true;
                } else {
                    Log.e(TAG, "accessToken refused for " + appId + ": " + result);
                }
            } catch (Exception e) {
                Log.e(TAG, "accessToken failed", e);
                initialized = false;
            }
        }, TAG).start();
    }
}
