package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

/**
 * Passes the captured activity with each FunctionSystem to isDisplaySystem and returns its
 * result unchanged.
 */
public final class LCCMainFunctionFilter implements Predicate
{public final LCCMainActivity activity;

	public LCCMainFunctionFilter(LCCMainActivity activity)
	{super();

		this.activity = activity;
	}

	@Override
	public boolean test(Object system)
	{
		return activity.isDisplaySystem(
								  (FunctionSystem) system);
	}
}
