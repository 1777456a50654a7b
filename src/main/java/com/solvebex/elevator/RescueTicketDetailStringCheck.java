package com.solvebex.elevator;

import java.util.function.Predicate;

/**
 * Differs from RescueTicketDetailStringFilter: it delegates to isTextPresentOrNull, not to
 * isNonEmptyText.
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
