package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

/**
 * Passes the captured activity with each FunctionSystem to isControlSystem and returns its
 * result unchanged.
 */
public final class LCCMainFunctionPermissionFilter implements Predicate
{public final LCCMainActivity activity;

	public LCCMainFunctionPermissionFilter(LCCMainActivity activity)
	{super();

		this.activity = activity;
	}

	@Override
	public boolean test(Object system)
	{
		return activity.isControlSystem(
								  (FunctionSystem) system);
	}
}
