/*
 * Tests each Preview against the captured list through ZegoStreamListener.containsPreview, list
 * argument first.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import java.util.ArrayList;
import java.util.function.Predicate;

public final class RescueTicketDetailPreviewListFilter implements Predicate
{public final ArrayList previews;

	public RescueTicketDetailPreviewListFilter(ArrayList previews)
	{super();

		// Only the list reference is stored, so changes made to that list later are seen by later
		// tests.
		this.previews = previews;
	}

	@Override
	public boolean test(Object preview)
	{
		return ZegoStreamListener.containsPreview(previews,
																			 (Preview) preview);
	}
}
