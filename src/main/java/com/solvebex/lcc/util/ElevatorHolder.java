package com.solvebex.lcc.util;

import android.content.Context;

import com.solvebex.common.bean.AppInfo;

import java.util.List;

/**
 * The user's elevators and the one selected, for screens and services that have no host activity
 * to ask. LCCMainActivity sets the list after each load and the selection on each pick. The store
 * is ElevatorRepository, which MeteorManager reads the selection from.
 */
public class ElevatorHolder {
    private static final ElevatorHolder instance = new ElevatorHolder();

    public static ElevatorHolder getInstance() {
        return instance;
    }

    public void init(Context context) {
        ElevatorRepository.getInstance().init(context);
    }

    public List<AppInfo> getElevators() {
        return ElevatorRepository.getInstance().getElevators();
    }

    public void setElevators(List<AppInfo> elevators) {
        ElevatorRepository.getInstance().setElevators(elevators);
    }

    public void selectElevator(String eleId) {
        ElevatorRepository.getInstance().selectElevator(eleId);
    }

    public AppInfo getCurrentElevator() {
        return ElevatorRepository.getInstance().getCurrentElevator();
    }

    public AppInfo getAppInfo() {
        return getCurrentElevator();
    }
}
