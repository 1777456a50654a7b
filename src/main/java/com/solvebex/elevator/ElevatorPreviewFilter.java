package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter that delegates to the detail screen's elevator-preview check. Elements must be
 * Preview instances.
 */
public final class ElevatorPreviewFilter implements Predicate {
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
        return RescueTicketDetailActivity.isElevatorPreview((Preview) obj);
    }
}
