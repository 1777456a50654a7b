package com.solvebex.elevator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.videogo.openapi.EZOpenSDK;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.videosdk.CloudSdkManager;
import app.videosdk.TokenRefresher;
import standin.server.StandInServer;
import com.solvebex.lcc.application.StandInApplication;

/**
 * The camera parts of the app's start against the stand-in server: the EZVIZ SDK is set up and
 * the camera cloud's access token fetched. The cloud's open API host, a constant in the code,
 * answers from the stand-in server (StandInApplication).
 */
final class CameraCloud {
    private CameraCloud() {
    }

    static void start(StandInServer server) {
        EZOpenSDK.initLib(RuntimeEnvironment.getApplication(), "YOUR_EZVIZ_APP_KEY");
        TokenRefresher.refreshToken(RuntimeEnvironment.getApplication());
        StandInApplication.waitOnMain(() -> issued(server, CloudSdkManager.getInstance().getAccessToken()));
    }

    private static boolean issued(StandInServer server, String token) {
        synchronized (server.data) {
            for (JsonElement issued : server.data.getAsJsonObject("lorreno").getAsJsonArray("tokens")) {
                if (issued.getAsString().equals(token)) return true;
            }
        }
        return false;
    }

    /** Like StandInApplication.waitOnMain, with the main looper's clock kept in step (players report each second). */
    static void waitInTime(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("not in 5 s", condition.getAsBoolean());
    }

    /** A camera of the user's elevators, as the server holds it now. */
    static JsonObject camera(StandInServer server, int id) {
        synchronized (server.data) {
            for (JsonElement cameras : server.data.getAsJsonObject("elevatorCameras").asMap().values()) {
                for (JsonElement camera : cameras.getAsJsonArray()) {
                    if (camera.getAsJsonObject().get("camera_id").getAsInt() == id) return camera.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
