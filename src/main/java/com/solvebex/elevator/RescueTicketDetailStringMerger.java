package com.solvebex.elevator;

import java.util.function.BinaryOperator;

/**
 * Merge function for two String values; the result is whatever pickSecond returns.
 */
public final class RescueTicketDetailStringMerger implements BinaryOperator
{public RescueTicketDetailStringMerger()
	{super();}

	@Override
	public Object apply(Object first, Object second)
	{
		return RescueTicketDetailActivity.pickSecond((String) first,
														  (String) second);
	}
}
