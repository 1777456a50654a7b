/*
 * Binder interface that reports an info-window long click for a marker.
 */
package app.maps;

import android.os.IInterface;

import app.maps.internal.MarkerDelegate;

public interface InfoWindowLongClickListener extends IInterface {
    void onInfoWindowLongClick(MarkerDelegate marker);
}
