package com.solvebex.elevator;

import java.util.function.Predicate;

/**
 * Same test as RescueTicketDetailStringFilter: it delegates to isTextPresent.
 */
public final class RescueTicketDetailStringCheck implements Predicate
{public RescueTicketDetailStringCheck()
	{super();}

	@Override
	public boolean test(Object value)
	{
		return RescueTicketDetailActivity.isTextPresent((String) value);
	}
}
