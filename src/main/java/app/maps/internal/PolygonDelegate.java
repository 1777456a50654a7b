package app.maps.internal;

import android.os.IInterface;

/** A polygon on the remote map (binder interface IPolygonDelegate); the listeners only pass it on. */
public interface PolygonDelegate extends IInterface {
}
