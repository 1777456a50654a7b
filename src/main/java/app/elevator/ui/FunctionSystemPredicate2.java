/*
 * Adapts SystemListFragment2.matchesDisplayType to a raw Predicate, casting each tested object to
 * FunctionSystem.
 */
package app.elevator.ui;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

public final class FunctionSystemPredicate2 implements Predicate {
    public final SystemListFragment2 system;

    public FunctionSystemPredicate2(SystemListFragment2 fragment) {
        system = fragment;
    }

    @Override
    public final boolean test(Object function) {
        return system.matchesDisplayType((FunctionSystem)function);
    }
}
