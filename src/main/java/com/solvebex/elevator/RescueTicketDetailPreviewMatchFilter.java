/*
 * Passes the two captured strings, in constructor order, plus each Preview to
 * RescueTicketDetailActivity.matchesStream.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import java.util.function.Predicate;

public final class RescueTicketDetailPreviewMatchFilter implements Predicate
{public final String first;
public final String second;

	public RescueTicketDetailPreviewMatchFilter(String first,
										 String second)
	{super();

		// Both strings stay fixed, so every Preview meets the same pair.
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean test(Object preview)
	{
		return RescueTicketDetailActivity.matchesStream(first,
														second,
														(Preview) preview);
	}
}
