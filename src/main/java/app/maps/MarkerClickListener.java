/*
 * Binder interface that reports a marker click and returns a boolean answer.
 */
package app.maps;

import android.os.IInterface;

import app.maps.internal.MarkerDelegate;

public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(MarkerDelegate marker);
}
