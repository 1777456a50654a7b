package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder read from a parcel into a CircleDelegate. */
public final class CircleDelegateStub {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";

    private CircleDelegateStub() {
    }

    /** Null for a null binder; the local object when in-process, otherwise a proxy of the binder. */
    public static CircleDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof CircleDelegate ? (CircleDelegate) local : new Proxy(binder);
    }

    private static final class Proxy extends BaseProxy implements CircleDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
