package app.elevator.ui;

import com.solvebex.common.bean.FunctionSystem;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Binds a SystemListFragment. test delegates each FunctionSystem to SystemListFragment.matches.
 */
public final class FunctionSystemPredicate implements Predicate {
    public final SystemListFragment fragment;

    public FunctionSystemPredicate(SystemListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * and, negate and or delegate to shared default implementations so this predicate can be
     * combined.
     */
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
        // Any object that is not a FunctionSystem throws ClassCastException.
        return SystemListFragment.matches(this.fragment, (FunctionSystem) obj);
    }
}
