/*
 * Predicate that keeps AppInfo entries for which AppInfoMatcher.isSameElevator(targetId, appInfo)
 * is true; the target id is fixed at construction and cannot change.
 */
package com.solvebex.lcc.util;

import com.solvebex.common.bean.AppInfo;

import java.util.function.Predicate;

public final class AppInfoTargetFilter implements Predicate<AppInfo> {
    public final String targetId;

    public AppInfoTargetFilter(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public boolean test(AppInfo appInfo) {
        return AppInfoMatcher.isSameElevator(targetId, appInfo);
    }
}
