/*
 * Process-wide singleton that keeps the elevator list and the selected elevator in memory and
 * mirrors both to the "elevators_holder" shared preferences as Gson JSON. init must run first: it
 * stores the application context, reloads the list and reselects the saved id. Until then the save
 * methods return without writing. setElevators and selectElevator update memory before persisting,
 * and the getters read only memory.
 */
package com.solvebex.lcc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.AppInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonUtils;

public class ElevatorRepository {
    /**
     * Held weakly so the singleton does not keep the context alive; a cleared reference turns
     * every save into a no-op.
     */
    private WeakReference<Context> appContext;
    private final List<AppInfo> elevators = new ArrayList<>();
    private AppInfo currentElevator;

    private static class SingletonHolder {
        private static final ElevatorRepository instance = new ElevatorRepository();
    }

    public static ElevatorRepository getInstance() {
        return SingletonHolder.instance;
    }

    private Context getContext() {
        return appContext == null ? null : appContext.get();
    }

    /**
     * The id is stored as a JSON string literal, so it passes through Gson in both directions; a
     * missing key or an unparsable value yields null.
     */
    private String loadCurrentElevatorId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("elevators_holder", Context.MODE_PRIVATE);
        String elevatorIdGson = preferences.getString("current_elevator_id", null);
        if (elevatorIdGson != null) {
            try {
                return JsonUtils.getGson().fromJson(elevatorIdGson, String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Never returns null: a missing key, a parse failure or a stored JSON null, such as the one
     * written by setElevators(null), all give a new empty list.
     */
    private List<AppInfo> loadElevators(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("elevators_holder", Context.MODE_PRIVATE);
        String elevatorsGson = preferences.getString("elevators", null);
        if (elevatorsGson != null) {
            try {
                List<AppInfo> list = JsonUtils.getGson().fromJson(elevatorsGson, new TypeToken<List<AppInfo>>() {
                }.getType());
                if (list != null) {
                    return list;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    private void saveCurrentElevatorId(String elevatorId) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("elevators_holder", Context.MODE_PRIVATE);
        preferences.edit().putString("current_elevator_id", JsonUtils.getGson().toJson(elevatorId)).apply();
    }

    private void saveElevators(List<AppInfo> elevators) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("elevators_holder", Context.MODE_PRIVATE);
        preferences.edit().putString("elevators", JsonUtils.getGson().toJson(elevators)).apply();
    }

    private static boolean matchesElevatorId(String elevatorId, AppInfo elevator) {
        return elevatorId.equals(elevator.getEle_id());
    }

    /**
     * 获取当前梯子
     *
     * @return 梯子信息
     */
    public AppInfo getCurrentElevator() {
        return currentElevator;
    }

    /**
     * 获取所有梯子
     *
     * @return 梯子列表
     */
    public List<AppInfo> getElevators() {
        // Read-only view over the live list, so later setElevators calls show through it.
        return Collections.unmodifiableList(elevators);
    }

    /**
     * 初始化
     *
     * @param context Context.
     */
    public void init(Context context) {
        appContext = new WeakReference<>(context.getApplicationContext());
        elevators.clear();
        elevators.addAll(loadElevators(context));
        selectElevator(loadCurrentElevatorId(context));
    }

    /**
     * 设置所有梯子
     *
     * @param list 梯子列表
     */
    public void setElevators(List<AppInfo> list) {
        elevators.clear();
        if (list != null) {
            elevators.addAll(list);
        }
        // currentElevator is left unchanged here; only selectElevator picks from the new list.
        saveElevators(list);
    }

    /**
     * 选择梯子
     *
     * @param elevatorId 梯号
     */
    public void selectElevator(String elevatorId) {
        // A null id leaves both the selection and the stored id untouched, which also covers init
        // when nothing was saved.
        if (elevatorId == null) {
            return;
        }
        // Picks the first elevator whose ele_id equals the id, else the first in the list, else
        // null when the list is empty; for example id "9" against ids "3" and "7" selects "3".
        currentElevator = elevators.stream()
                .filter(elevator -> matchesElevatorId(elevatorId, elevator))
                .findFirst()
                .orElse(elevators.isEmpty() ? null : elevators.get(0));
        // The requested id is saved even when the fallback was chosen, so the next init searches
        // for it again.
        saveCurrentElevatorId(elevatorId);
    }
}
