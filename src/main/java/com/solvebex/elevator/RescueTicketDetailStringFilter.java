package com.solvebex.elevator;

import java.util.function.Predicate;

/**
 * Stateless String test delegating to isTextPresent; non-String elements fail the cast.
 */
public final class RescueTicketDetailStringFilter implements Predicate
{public RescueTicketDetailStringFilter()
	{super();}

	@Override
	public boolean test(Object value)
	{
		return RescueTicketDetailActivity.isTextPresent((String) value);
	}
}
