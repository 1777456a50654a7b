package com.solvebex.lcc.util;

import android.content.Context;

import com.solvebex.common.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's elevators and the one selected, for screens and services that have no host activity
 * to ask. LCCMainActivity sets the list after each load and the selection on each pick.
 */
public class ElevatorHolder {
    private static final ElevatorHolder instance = new ElevatorHolder();
    private volatile List<AppInfo> elevators = new ArrayList<>();
    private volatile String currentId;

    public static ElevatorHolder getInstance() {
        return instance;
    }

    /**
     * A new process starts with no elevators and none selected.
     */
    public void init(Context context) {
        elevators = new ArrayList<>();
        currentId = null;
    }

    public List<AppInfo> getElevators() {
        return elevators;
    }

    public void setElevators(List<AppInfo> elevators) {
        this.elevators = elevators != null ? elevators : new ArrayList<>();
    }

    public void selectElevator(String eleId) {
        currentId = eleId;
    }

    /**
     * The listed elevator with the selected id, so a reloaded list keeps the selection; null when
     * none is selected or it is no longer listed.
     */
    public AppInfo getCurrentElevator() {
        for (AppInfo info : elevators) {
            if (currentId != null && currentId.equals(info.getEle_id())) return info;
        }
        return null;
    }

    public AppInfo getAppInfo() {
        return getCurrentElevator();
    }
}
