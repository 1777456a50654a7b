/*
 * Returns true for each ZegoStream that isNotInRoomList on the captured ZegoStreamListener
 * accepts; elements must be ZegoStream or the cast throws.
 */
package com.solvebex.elevator;

import im.zego.zegoexpress.entity.ZegoStream;

import java.util.function.Predicate;

public final class RescueTicketDetailStreamFilter implements Predicate
{public final ZegoStreamListener owner;

	public RescueTicketDetailStreamFilter(ZegoStreamListener owner)
	{super();

		this.owner = owner;
	}

	@Override
	public boolean test(Object stream)
	{
		return owner.isNotInRoomList(
																		   (ZegoStream) stream);
	}
}
