/*
 * Consumer that calls recycle on each element, which must be a BitmapDescriptor or the cast
 * throws.
 */
package com.solvebex.elevator;

import com.amap.api.maps.model.BitmapDescriptor;

import java.util.function.Consumer;

public final class BitmapDescriptorRecycler implements Consumer
{public BitmapDescriptorRecycler()
	{super();}

	@Override
	public void accept(Object descriptor)
	{
		((BitmapDescriptor) descriptor).recycle();
	}
}
