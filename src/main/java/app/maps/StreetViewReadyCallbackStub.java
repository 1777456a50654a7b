/*
 * Turns incoming transaction 1 into onStreetViewReady, giving the subclass a MapListenersDelegate
 * built from the binder in the parcel. Any other code returns false.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.maps.internal.BaseStub;

public abstract class StreetViewReadyCallbackStub
    extends BaseStub implements StreetViewReadyCallback {

    public StreetViewReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            IBinder binder = in.readStrongBinder();
            // Stays null when the sender passed no binder, and onStreetViewReady is then called
            // with null.
            MapListenersDelegate panorama = null;
            if (binder != null) {
                // Use the local implementation when in-process, otherwise wrap the remote binder
                IInterface panoramaDelegate = binder.queryLocalInterface(
                    "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                if (panoramaDelegate instanceof MapListenersDelegate) {
                    panorama = (MapListenersDelegate) panoramaDelegate;
                } else {
                    // queryLocalInterface yields null for a binder from another process, and null
                    // fails the instanceof test, so any result that is not a local
                    // MapListenersDelegate is wrapped in a StreetViewPanoramaDelegateProxy.
                    panorama = new StreetViewPanoramaDelegateProxy(binder);
                }
            }
            onStreetViewReady(panorama);
            out.writeNoException();
            return true;
        }
        return false;
    }
}
