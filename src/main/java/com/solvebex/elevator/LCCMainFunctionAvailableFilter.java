package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

/**
 * Each FunctionSystem is tested with the captured activity by isAvailableSystem; the final field
 * never changes.
 */
public final class LCCMainFunctionAvailableFilter implements Predicate
{public final LCCMainActivity activity;

	public LCCMainFunctionAvailableFilter(LCCMainActivity activity)
	{super();

		this.activity = activity;
	}

	@Override
	public boolean test(Object system)
	{
		return activity.isAvailableSystem(
								  (FunctionSystem) system);
	}
}
