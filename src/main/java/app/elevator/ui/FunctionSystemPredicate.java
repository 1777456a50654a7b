/*
 * A raw Predicate that casts each element to FunctionSystem and tests it against the given
 * SystemListFragment through SystemListFragment.matches. and, negate and or only forward to the
 * interface defaults, and any other element type throws ClassCastException.
 */
package app.elevator.ui;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

public final class FunctionSystemPredicate implements Predicate {
    public final SystemListFragment fragment;

    public FunctionSystemPredicate(SystemListFragment fragment) {
        this.fragment = fragment;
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
    public final boolean test(Object system) {
        return SystemListFragment.matches(this.fragment, (FunctionSystem) system);
    }
}
