package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import java.util.function.Predicate;

/**
 * Holds the owning ZegoStreamListener so isSelfPreview can test each Preview against it; only the
 * reference is stored.
 */
public final class RescueTicketDetailPreviewFilter implements Predicate
{public final ZegoStreamListener owner;

	public RescueTicketDetailPreviewFilter(ZegoStreamListener owner)
	{super();

		this.owner = owner;
	}

	@Override
	public boolean test(Object preview)
	{
		return owner.isSelfPreview(
																		 (Preview) preview);
	}
}
