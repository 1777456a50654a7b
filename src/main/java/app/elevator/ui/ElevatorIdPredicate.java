/*
 * Predicate that passes each argument, cast to AppInfo, to ErrorLogFragment.matchesElevator
 * together with a fixed elevator id; an argument of another type throws ClassCastException.
 */
package app.elevator.ui;

import com.solvebex.common.bean.AppInfo;

import java.util.function.Predicate;

/**
 * 判断[AppInfo]是否属于指定梯
 *
 */
public final class ElevatorIdPredicate implements Predicate {
    public final String elevatorId;

    public ElevatorIdPredicate(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    @Override
    public final boolean test(Object appInfo) {
        return ErrorLogFragment.matchesElevator(elevatorId, (AppInfo) appInfo);
    }
}
