package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

/**
 * Unlike LCCMainFunctionFilter, needs no activity: hasC1007 is called statically per element.
 */
public final class LCCMainSystemFilter implements Predicate
{public LCCMainSystemFilter()
	{super();}

	@Override
	public boolean test(Object system)
	{
		return LCCMainActivity.hasC1007((FunctionSystem) system);
	}
}
