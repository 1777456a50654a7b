package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder read from a parcel into a GroundOverlayDelegate. */
public final class GroundOverlayDelegateStub {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate";

    private GroundOverlayDelegateStub() {
    }

    /** Null for a null binder; the local object when in-process, otherwise a proxy of the binder. */
    public static GroundOverlayDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof GroundOverlayDelegate ? (GroundOverlayDelegate) local : new Proxy(binder);
    }

    private static final class Proxy extends BaseProxy implements GroundOverlayDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
