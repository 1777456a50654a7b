/*
 * Binder interface that reports a polygon click with its PolygonDelegate.
 */
package app.maps;

import android.os.IInterface;

import app.maps.internal.PolygonDelegate;

public interface PolygonClickListener extends IInterface {
    void onPolygonClick(PolygonDelegate polygon);
}
