package com.solvebex.elevator;

import com.solvebex.common.bean.AppInfo;

import java.util.function.Consumer;

/**
 * Hands each AppInfo to LCCMainActivity.prepareElevatorInfo together with the activity captured at
 * construction.
 */
public final class LCCMainAppInfoConsumer implements Consumer
{public final LCCMainActivity activity;

	public LCCMainAppInfoConsumer(LCCMainActivity activity)
	{super();

		this.activity = activity;
	}

	@Override
	public void accept(Object appInfo)
	{
		activity.prepareElevatorInfo(
						   (AppInfo) appInfo);
	}
}
