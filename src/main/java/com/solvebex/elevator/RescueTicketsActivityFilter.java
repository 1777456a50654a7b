/*
 * Holds one RescueTicket and tests every candidate against it, passing the held ticket as the
 * first argument and the cast candidate second.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.RescueTicket;

import java.util.function.Predicate;

/**
 * Matches tickets with isSameTicketId, unlike RescueTicketFilter, which uses isSameTicket.
 */
public final class RescueTicketsActivityFilter implements Predicate
{public final RescueTicket ticket;

	public RescueTicketsActivityFilter(RescueTicket ticket)
	{super();

		this.ticket = ticket;
	}

	@Override
	public boolean test(Object candidate)
	{
		return RescueTicketsActivity.isSameTicketId(
			ticket, (RescueTicket) candidate
		);
	}
}
