/*
 * Asks the captured VoiceActivity, through isVisibleFor, whether each FunctionSystem passes; the
 * activity reference is set at construction and never reassigned.
 */
package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

public final class VoiceActivityFunctionFilter implements Predicate
{public final VoiceActivity activity;

	public VoiceActivityFunctionFilter(VoiceActivity activity)
	{super();

		this.activity = activity;
	}

	@Override
	public boolean test(Object system)
	{
		return activity.isVisibleFor(
													 (FunctionSystem) system);
	}
}
