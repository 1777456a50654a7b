/*
 * Adds each received LatLng to the captured LatLngBounds.Builder, which is held by reference, so
 * points pile up in the caller's builder.
 */
package com.solvebex.elevator;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.function.Consumer;

public final class LatLngBoundsIncludeConsumer implements Consumer
{public final LatLngBounds.Builder builder;

	public LatLngBoundsIncludeConsumer(LatLngBounds.Builder builder)
	{super();

		this.builder = builder;
	}

	@Override
	public void accept(Object location)
	{
		builder.include((LatLng) location);
	}
}
