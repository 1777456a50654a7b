/*
 * Predicate that accepts a FunctionSystem when MainPagerAdapter.isEnabledFor matches it against
 * the stored type; MainPagerAdapter uses it to pick the user's system.
 */
package com.solvebex.lcc.adapter;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

public final class FunctionSystemTypePredicate implements Predicate<FunctionSystem> {

	public final int type;

	public FunctionSystemTypePredicate(int type) {
		this.type = type;
	}

	@Override
	public final boolean test(FunctionSystem system) {
		return MainPagerAdapter.isEnabledFor(this.type, system);
	}
}
