package com.solvebex.elevator;

import java.util.function.Predicate;

/**
 * Like VoiceActivityIntFilter, but it calls equalsFloorNumber instead of equalsBoxedFloor with the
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
		return FloorCallListener.equalsFloorNumber(
			value, (Integer) floorValue
		);
	}
}
