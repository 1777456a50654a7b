/*
 * Turns incoming transaction 1 into onMapReady, giving the subclass a GoogleMapDelegate built from
 * the binder in the parcel. Any other code returns false.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.maps.internal.BaseStub;

public abstract class MapReadyCallbackStub
    extends BaseStub implements MapReadyCallback {

    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            IBinder binder = in.readStrongBinder();
            // Stays null when the sender passed no binder, and onMapReady is then called with
            // null.
            GoogleMapDelegate map = null;
            if (binder != null) {
                // Use the local implementation when in-process, otherwise wrap the remote binder
                IInterface mapDelegate = binder.queryLocalInterface(
                    "com.google.android.gms.maps.internal.IGoogleMapDelegate");
                if (mapDelegate instanceof GoogleMapDelegate) {
                    map = (GoogleMapDelegate) mapDelegate;
                } else {
                    // queryLocalInterface yields null for a binder from another process, and null
                    // fails the instanceof test, so any result that is not a local
                    // GoogleMapDelegate ends up wrapped in a MapDelegateProxy.
                    map = new MapDelegateProxy(binder);
                }
            }
            onMapReady(map);
            out.writeNoException();
            return true;
        }
        return false;
    }
}
