package com.solvebex.elevator;

import java.util.function.Predicate;

/**
 * Same shape as VoiceIntFilter, but delegates to FloorCallListener.equalsBoxedFloor instead.
 */
public final class VoiceActivityIntFilter implements Predicate
{public final int value;

	public VoiceActivityIntFilter(int value)
	{super();

		this.value = value;
	}

	@Override
	public boolean test(Object floorValue)
	{
		return FloorCallListener.equalsBoxedFloor(value, (Integer) floorValue);
	}
}
