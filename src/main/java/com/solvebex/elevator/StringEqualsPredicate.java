/*
 * Calls expected.equals on each element without casting, so null or non-String elements yield
 * false; a null expected throws.
 */
package com.solvebex.elevator;

import java.util.function.Predicate;

public final class StringEqualsPredicate implements Predicate
{public final String expected;

	public StringEqualsPredicate(String expected)
	{super();

		this.expected = expected;
	}

	@Override
	public boolean test(Object actual)
	{
		return expected.equals(actual);
	}
}
