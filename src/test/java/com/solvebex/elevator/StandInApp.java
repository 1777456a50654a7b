package com.solvebex.elevator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.LanguagesInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.config.ServerConfig;
import app.util.AppSettings;
import environment.ServerEnvironment;
import http.BaseUrlManager;
import standin.server.StandInServer;
import storage.StorageManager;
import com.solvebex.lcc.application.StandInApplication;

/**
 * Starts the stand-in server and sets the app up for it as the custom server setting and the
 * application's start do.
 */
final class StandInApp {
    private StandInApp() {
    }

    static StandInServer start() throws IOException {
        StandInServer server = StandInApplication.server;
        StorageManager.getInstance().setDownloadPath(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath());
        return server;
    }

    /** The elevator of the seed data, as the elevator list hands it to the log screens. */
    static AppInfo elevator() {
        AppInfo elevator = new AppInfo("CN", "Shanghai", "Pudong", "Century Avenue 1");
        elevator.setEle_id("E1001");
        elevator.setEle_name(new LanguagesInfo(1, "Tower A lift 1"));
        elevator.setLoad_kg("1000");
        elevator.setRated_speed_ms("1.75");
        elevator.setFloor_names(Arrays.asList("B1", "1", "2"));
        return elevator;
    }

    /** Runs the main looper until the condition holds (server answers arrive on the main thread). */
    static void waitOnMain(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer in 5 s", condition.getAsBoolean());
    }
}
