package app.maps.internal;

import android.os.IInterface;

/** A polyline on the remote map (binder interface IPolylineDelegate); the listeners only pass it on. */
public interface PolylineDelegate extends IInterface {
}
