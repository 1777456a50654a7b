package com.solvebex.lcc.util;

import com.solvebex.common.bean.AppInfo;

import java.util.Objects;

/**
 * Tells whether an elevator entry is the one with the given id.
 */
public final class AppInfoMatcher {
    private AppInfoMatcher() {
    }

    public static boolean isSameElevator(String eleId, AppInfo info) {
        return Objects.equals(info.getEle_id(), eleId);
    }
}
