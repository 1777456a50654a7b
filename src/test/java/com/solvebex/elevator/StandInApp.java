package com.solvebex.elevator;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.lcc.application.StandInApplication;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.server.StandInServer;
import storage.StorageManager;

/**
 * The stand-in server the app started with (StandInApplication), with downloads in the app's
 * files folder, and the seed elevator that the log screens are handed.
 */
final class StandInApp {
    private StandInApp() {
    }

    static StandInServer start() {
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
}
