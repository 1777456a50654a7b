package com.solvebex.elevator;

import java.util.function.Predicate;

import app.util.StringUtils2;

/**
 * Stateless; a non-String element fails the cast before isNotBlank runs.
 */
public final class StringValidityPredicate implements Predicate
{public StringValidityPredicate()
	{super();}

	@Override
	public boolean test(Object text)
	{
		return StringUtils2.isNotBlank((String) text);
	}
}
