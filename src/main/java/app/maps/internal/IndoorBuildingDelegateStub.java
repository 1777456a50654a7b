package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder read from a parcel into a IndoorBuildingDelegate. */
public final class IndoorBuildingDelegateStub {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate";

    private IndoorBuildingDelegateStub() {
    }

    /** Null for a null binder; the local object when in-process, otherwise a proxy of the binder. */
    public static IndoorBuildingDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof IndoorBuildingDelegate ? (IndoorBuildingDelegate) local : new Proxy(binder);
    }

    private static final class Proxy extends BaseProxy implements IndoorBuildingDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
