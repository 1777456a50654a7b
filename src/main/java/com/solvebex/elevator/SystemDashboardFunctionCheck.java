/*
 * Stateless predicate returning SystemDashboardActivity.isSystemAs1001 for each FunctionSystem
 * element; elements of any other type fail the cast.
 */
package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

public final class SystemDashboardFunctionCheck implements Predicate
{public SystemDashboardFunctionCheck()
	{super();}

	@Override
	public boolean test(Object system)
	{
		return SystemDashboardActivity.isSystemAs1001((FunctionSystem) system);
	}
}
