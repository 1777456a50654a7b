package com.solvebex.elevator;

import com.solvebex.lcc.bean.LpmsComponent;

import java.util.function.Consumer;

/**
 * Side-effect only: each LpmsComponent goes with the captured activity to
 * setComponentDatabaseId, and nothing is returned.
 */
public final class LpmsComponentQuantityConsumer implements Consumer
{public final LpmsComponentQuantityActivity activity;

	public LpmsComponentQuantityConsumer(LpmsComponentQuantityActivity activity)
	{super();

		this.activity = activity;
	}

	@Override
	public void accept(Object component)
	{
		activity.setComponentDatabaseId((LpmsComponent) component);
	}
}
