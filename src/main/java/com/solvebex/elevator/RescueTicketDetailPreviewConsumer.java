package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import java.util.function.Consumer;

/**
 * Calls playStream for every Preview it receives, so any filtering must happen upstream.
 */
public final class RescueTicketDetailPreviewConsumer implements Consumer
{public RescueTicketDetailPreviewConsumer()
	{super();}

	@Override
	public void accept(Object preview)
	{
		RescueTicketDetailActivity.playStream((Preview) preview);
	}
}
