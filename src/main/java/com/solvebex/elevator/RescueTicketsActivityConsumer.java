package com.solvebex.elevator;

import com.solvebex.lcc.bean.RescueTicket;

import java.util.function.Consumer;

/**
 * Calls removeTicket with the captured activity for every element, which must be a
 * RescueTicket.
 */
public final class RescueTicketsActivityConsumer implements Consumer
{public final RescueTicketsActivity activity;

	public RescueTicketsActivityConsumer(RescueTicketsActivity activity)
	{super();

		this.activity = activity;
	}

	@Override
	public void accept(Object ticket)
	{
		activity.removeTicket(
												   (RescueTicket) ticket);
	}
}
