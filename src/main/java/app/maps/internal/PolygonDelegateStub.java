package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder read from a parcel into a PolygonDelegate. */
public final class PolygonDelegateStub {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";

    private PolygonDelegateStub() {
    }

    /** Null for a null binder; the local object when in-process, otherwise a proxy of the binder. */
    public static PolygonDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof PolygonDelegate ? (PolygonDelegate) local : new Proxy(binder);
    }

    private static final class Proxy extends BaseProxy implements PolygonDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
