/*
 * Binder interface that reports an info-window close for a marker.
 */
package app.maps;

import android.os.IInterface;

import app.maps.internal.MarkerDelegate;

public interface InfoWindowCloseListener extends IInterface {
    void onInfoWindowClose(MarkerDelegate marker);
}
