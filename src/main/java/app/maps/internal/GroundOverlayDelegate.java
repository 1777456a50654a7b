package app.maps.internal;

import android.os.IInterface;

/** A ground overlay on the remote map (binder interface IGroundOverlayDelegate); the listeners only pass it on. */
public interface GroundOverlayDelegate extends IInterface {
}
