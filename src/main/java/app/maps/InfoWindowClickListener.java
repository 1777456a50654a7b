/*
 * Binder interface that reports an info-window click for a marker.
 */
package app.maps;

import android.os.IInterface;

import app.maps.internal.MarkerDelegate;

public interface InfoWindowClickListener extends IInterface {
    void onInfoWindowClick(MarkerDelegate marker);
}
