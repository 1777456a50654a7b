/*
 * Lets a raw Predicate select the FunctionSystem items that SystemDashboardActivity.isSystemAs1003
 * accepts. Each argument is cast to FunctionSystem, so another type throws ClassCastException, and
 * and, negate and or only pass through to the defaults.
 */
package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

public final class SystemDashboardFunctionFilter2 implements Predicate {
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
    public final boolean test(Object system) {
        return SystemDashboardActivity.isSystemAs1003((FunctionSystem) system);
    }
}
