package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter over FunctionSystem entries that delegates to the dashboard's isSystemAs1003
 * check. Other element types throw on the cast.
 */
public final class SystemDashboardFunctionFilter2 implements Predicate {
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
        return SystemDashboardActivity.isSystemAs1003((FunctionSystem) obj);
    }
}
