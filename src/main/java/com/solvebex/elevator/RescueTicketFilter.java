/*
 * Compares the captured RescueTicket with each candidate through
 * RescueTicketsActivity.isSameTicket, captured ticket first; candidates must be RescueTicket
 * instances.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.RescueTicket;

import java.util.function.Predicate;

public final class RescueTicketFilter implements Predicate
{public final RescueTicket ticket;

	public RescueTicketFilter(RescueTicket ticket)
	{super();

		this.ticket = ticket;
	}

	@Override
	public boolean test(Object candidate)
	{
		return RescueTicketsActivity.isSameTicket(
			ticket, (RescueTicket) candidate
		);
	}
}
