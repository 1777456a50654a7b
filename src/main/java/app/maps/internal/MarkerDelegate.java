package app.maps.internal;

import android.os.IInterface;

/** A marker on the remote map (binder interface IMarkerDelegate); the listeners only pass it on. */
public interface MarkerDelegate extends IInterface {
}
