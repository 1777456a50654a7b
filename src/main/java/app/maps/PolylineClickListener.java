/*
 * Binder interface that reports a polyline click with its PolylineDelegate.
 */
package app.maps;

import android.os.IInterface;

import app.maps.internal.PolylineDelegate;

public interface PolylineClickListener extends IInterface {
    void onPolylineClick(PolylineDelegate polyline);
}
