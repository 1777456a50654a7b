package com.solvebex.elevator;

import im.zego.zegoexpress.entity.ZegoStream;

import java.util.function.Predicate;

/**
 * Tests ZegoStream elements, not Preview ones, against the owning listener; a Preview passed here
 * fails the cast.
 */
public final class RescueTicketDetailStreamFilter implements Predicate
{public final RescueTicketDetailActivity.ZegoStreamListener owner;

	public RescueTicketDetailStreamFilter(RescueTicketDetailActivity.ZegoStreamListener owner)
	{super();

		this.owner = owner;
	}

	@Override
	public boolean test(Object preview)
	{
		return RescueTicketDetailActivity.ZegoStreamListener.notInRoomList(owner,
																		   (ZegoStream) preview);
	}
}
