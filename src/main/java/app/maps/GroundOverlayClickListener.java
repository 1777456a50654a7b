/*
 * Binder interface that reports a ground overlay click with its GroundOverlayDelegate.
 */
package app.maps;

import android.os.IInterface;

import app.maps.internal.GroundOverlayDelegate;

public interface GroundOverlayClickListener extends IInterface {
    void onGroundOverlayClick(GroundOverlayDelegate groundOverlay);
}
