/*
 * Raw-typed Predicate that treats each argument as an AppInfo and matches it when
 * AppInfoMatcher.isSameElevator accepts it together with the stored appId; and, negate and or only
 * forward to the interface defaults.
 */
package app.elevator.ui;

import com.solvebex.common.bean.AppInfo;

import com.solvebex.lcc.util.AppInfoMatcher;

import java.util.function.Predicate;

/**
 * Predicate over AppInfo that delegates the match to AppInfoMatcher.isSameElevator with appId.
 */
public final class AppIdPredicate implements Predicate {

    public final String appId;

    public AppIdPredicate(String appId) {
        this.appId = appId;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object appInfo) {
        // A non-AppInfo argument fails this cast with ClassCastException.
        return AppInfoMatcher.isSameElevator(this.appId, (AppInfo) appInfo);
    }
}
