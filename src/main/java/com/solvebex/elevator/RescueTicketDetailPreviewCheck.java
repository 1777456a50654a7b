/*
 * Stateless predicate that passes each Preview to RescueTicketDetailActivity.isRemoteStreamActive
 * and returns its answer; non-Preview elements fail the cast.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import java.util.function.Predicate;

public final class RescueTicketDetailPreviewCheck implements Predicate
{public RescueTicketDetailPreviewCheck()
	{super();}

	@Override
	public boolean test(Object preview)
	{
		return RescueTicketDetailActivity.isRemoteStreamActive((Preview) preview);
	}
}
