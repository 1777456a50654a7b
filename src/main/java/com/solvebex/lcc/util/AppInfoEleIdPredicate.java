/*
 * Raw Predicate over AppInfo values that passes a fixed elevator id to
 * AppInfoMatcher.isSameElevator; input that is not an AppInfo fails the cast.
 */
package com.solvebex.lcc.util;

import com.solvebex.common.bean.AppInfo;

import java.util.function.Predicate;

public final class AppInfoEleIdPredicate implements Predicate {
    public final String eleId;

    public AppInfoEleIdPredicate(String eleId) {
        this.eleId = eleId;
    }

    @Override
    public final boolean test(Object appInfo) {
        return AppInfoMatcher.isSameElevator(this.eleId, (AppInfo) appInfo);
    }
}
