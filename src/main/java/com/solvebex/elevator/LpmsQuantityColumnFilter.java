package com.solvebex.elevator;

import com.solvebex.lcc.bean.LpmsObjectQuantityColumn;

import java.util.function.Predicate;

/**
 * Stateless; true exactly when isDoorNumberColumn accepts the LpmsObjectQuantityColumn element.
 */
public final class LpmsQuantityColumnFilter implements Predicate
{public LpmsQuantityColumnFilter()
	{super();}

	@Override
	public boolean test(Object column)
	{
		return LpmsComponentQuantityActivity.isDoorNumberColumn((LpmsObjectQuantityColumn) column);
	}
}
