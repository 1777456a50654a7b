/*
 * Filters ZegoStream elements against the single captured Preview through
 * ZegoStreamListener.previewMatchesStream, Preview first; RescueTicketDetailStreamPreviewFilter
 * swaps both roles.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import im.zego.zegoexpress.entity.ZegoStream;

import java.util.function.Predicate;

public final class RescueTicketDetailPreviewStreamFilter implements Predicate
{public final Preview preview;

	public RescueTicketDetailPreviewStreamFilter(Preview preview)
	{super();

		this.preview = preview;
	}

	@Override
	public boolean test(Object stream)
	{
		return ZegoStreamListener.previewMatchesStream(preview,
																				  (ZegoStream) stream);
	}
}
