package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import java.util.function.Predicate;

/**
 * Holds the owning ZegoStreamListener so keepPreview can test each Preview against it; only the
 * reference is stored.
 */
public final class RescueTicketDetailPreviewFilter implements Predicate
{public final RescueTicketDetailActivity.ZegoStreamListener owner;

	public RescueTicketDetailPreviewFilter(RescueTicketDetailActivity.ZegoStreamListener owner)
	{super();

		this.owner = owner;
	}

	@Override
	public boolean test(Object preview)
	{
		return RescueTicketDetailActivity.ZegoStreamListener.keepPreview(owner,
																		 (Preview) preview);
	}
}
