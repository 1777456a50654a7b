/*
 * In-memory two-level cache of passenger warnings, grouped first by a string key and then by
 * warning type, so each key holds at most one warning per type.
 */
package com.solvebex.lcc.util;

import com.solvebex.common.bean.MeteorPassengerWarning;

import java.util.HashMap;
import java.util.Map;

/**
 * 乘客告警缓存。
 */
public class PassengerWarningCache {

    private final Map<String, Map<Integer, MeteorPassengerWarning>> warningsByKey = new HashMap<>();

    /**
     * 清空所有缓存数据。
     */
    public void clear() {
        warningsByKey.clear();
    }

    /**
     * 按 key + warnType 获取告警。
     *
     * @param key      缓存键
     * @param warnType 告警类型
     * @return 命中返回告警对象，未命中返回 null
     */
    public MeteorPassengerWarning getWarning(String key, int warnType) {
        Map<Integer, MeteorPassengerWarning> keyedWarnings = warningsByKey.get(key);
        return keyedWarnings == null ? null : keyedWarnings.get(warnType);
    }

    /**
     * 写入或覆盖告警。
     *
     * @param key     缓存键
     * @param warning 告警对象
     */
    public void putWarning(String key, MeteorPassengerWarning warning) {
        // Creates the inner map on the first use of a key; a second warning of the same type under
        // that key replaces the first.
        Map<Integer, MeteorPassengerWarning> keyedWarnings = warningsByKey.get(key);
        if (keyedWarnings == null) {
            keyedWarnings = new HashMap<>();
            warningsByKey.put(key, keyedWarnings);
        }
        keyedWarnings.put(warning.getWarnType(), warning);
    }
}
