/*
 * Compares the captured int with each Integer element through VoiceActivity.equalsBoxed, with the
 * int as the first argument.
 */
package com.solvebex.elevator;

import java.util.function.Predicate;

public final class VoiceIntFilter implements Predicate
{public final int value;

	public VoiceIntFilter(int value)
	{super();

		this.value = value;
	}

	@Override
	public boolean test(Object floorValue)
	{
		return VoiceActivity.equalsBoxed(
			value, (Integer) floorValue
		);
	}
}
