/*
 * Stateless predicate returning SystemDashboardActivity.isSystemAs1000 for each FunctionSystem
 * element; elements of any other type fail the cast.
 */
package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

public final class SystemDashboardFunctionFilter implements Predicate
{public SystemDashboardFunctionFilter()
	{super();}

	@Override
	public boolean test(Object system)
	{
		return SystemDashboardActivity.isSystemAs1000((FunctionSystem) system);
	}
}
