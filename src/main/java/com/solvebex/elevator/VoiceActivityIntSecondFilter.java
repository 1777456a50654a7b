package com.solvebex.elevator;

import java.util.function.Predicate;

/**
 * Like VoiceActivityIntFilter, but it calls isFloorEqual instead of isFloorEqualBoxed with the
 * captured int.
 */
public final class VoiceActivityIntSecondFilter implements Predicate
{public final int value;

	public VoiceActivityIntSecondFilter(int value)
	{super();

		this.value = value;
	}

	@Override
	public boolean test(Object floorValue)
	{
		return VoiceActivity.FloorCallListener.isFloorEqual(
			value, (Integer) floorValue
		);
	}
}
