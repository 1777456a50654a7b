/*
 * Mirror of RescueTicketDetailPreviewStreamFilter: captures one ZegoStream and tests each Preview
 * with ZegoStreamListener.streamMatchesPreview, stream first; non-Preview elements fail the cast.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import im.zego.zegoexpress.entity.ZegoStream;

import java.util.function.Predicate;

public final class RescueTicketDetailStreamPreviewFilter implements Predicate
{public final ZegoStream stream;

	public RescueTicketDetailStreamPreviewFilter(ZegoStream stream)
	{super();

		this.stream = stream;
	}

	@Override
	public boolean test(Object preview)
	{
		return ZegoStreamListener.streamMatchesPreview(stream,
																				  (Preview) preview);
	}
}
