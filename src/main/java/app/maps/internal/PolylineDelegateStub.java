package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder read from a parcel into a PolylineDelegate. */
public final class PolylineDelegateStub {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    private PolylineDelegateStub() {
    }

    /** Null for a null binder; the local object when in-process, otherwise a proxy of the binder. */
    public static PolylineDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof PolylineDelegate ? (PolylineDelegate) local : new Proxy(binder);
    }

    private static final class Proxy extends BaseProxy implements PolylineDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
