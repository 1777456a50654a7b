/*
 * Each Preview is tested by isVisiblePreview on the captured ZegoStreamListener, and that result
 * is returned unchanged; non-Preview elements fail the cast.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import java.util.function.Predicate;

public final class RescueTicketDetailPreviewOwnerFilter implements Predicate
{public final ZegoStreamListener owner;

	public RescueTicketDetailPreviewOwnerFilter(ZegoStreamListener owner)
	{super();

		this.owner = owner;
	}

	@Override
	public boolean test(Object preview)
	{
		return owner.isVisiblePreview((Preview) preview);
	}
}
