package app.elevator.ui;

import com.solvebex.common.bean.AppInfo;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Predicate over AppInfo that delegates the match to AppInfoMatcher.matchesElevator with appId.
 */
public final class AppIdPredicate implements Predicate {

    public final String appId;

    public AppIdPredicate(String str) {
        this.appId = str;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // A non-AppInfo argument throws ClassCastException.
        return AppInfoMatcher.matchesElevator(this.appId, (AppInfo) obj);
    }
}
