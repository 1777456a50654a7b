/*
 * Lets a raw Predicate select the Preview items that
 * RescueTicketDetailActivity.isElevatorWithoutStream accepts. Each argument is cast to Preview, so
 * another type throws ClassCastException, and and, negate and or only pass through to the
 * interface defaults.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;


import java.util.function.Predicate;

public final class ElevatorWithoutStreamFilter implements Predicate {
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
    public final boolean test(Object preview) {
        return RescueTicketDetailActivity.isElevatorWithoutStream((Preview) preview);
    }
}
