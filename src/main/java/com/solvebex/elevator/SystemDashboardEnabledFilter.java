/*
 * Stateless predicate returning SystemDashboardActivity.isSystemAs1006 for each FunctionSystem
 * element; elements of any other type fail the cast.
 */
package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.function.Predicate;

public final class SystemDashboardEnabledFilter implements Predicate
{public SystemDashboardEnabledFilter()
	{super();}

	@Override
	public boolean test(Object system)
	{
		return SystemDashboardActivity.isSystemAs1006((FunctionSystem) system);
	}
}
