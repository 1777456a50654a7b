package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter for previews of an elevator that has no stream, as decided by the detail screen's
 * check. Non-Preview elements throw on the cast.
 */
public final class ElevatorWithoutStreamFilter implements Predicate {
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
        return RescueTicketDetailActivity.isElevatorWithoutStream((Preview) obj);
    }
}
