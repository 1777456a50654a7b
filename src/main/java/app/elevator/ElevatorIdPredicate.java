/*
 * Matches AppInfo objects against a stored elevator id through AppInfoMatcher.isSameElevator; a
 * non-null argument of another type fails the cast.
 */
package app.elevator;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.lcc.util.AppInfoMatcher;

import java.util.function.Predicate;

public final class ElevatorIdPredicate implements Predicate {
    public final String target;

    public ElevatorIdPredicate(String elevatorId) {
        target = elevatorId;
    }

    @Override
    public final boolean test(Object o) {
        return AppInfoMatcher.isSameElevator(target, (AppInfo) o);
    }
}
