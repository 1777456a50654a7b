/*
 * Turns incoming transaction 1 into onStreetViewCameraChange; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import app.maps.internal.BaseStub;
import app.maps.internal.ParcelHelper;

public abstract class StreetViewCameraChangeListenerStub
    extends BaseStub implements StreetViewCameraChangeListener {

    public StreetViewCameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The camera is decoded through ParcelHelper with StreetViewPanoramaCamera.CREATOR,
            // and the reply carries only the no-exception header.
            onStreetViewCameraChange(ParcelHelper.createParcelable(in, StreetViewPanoramaCamera.CREATOR));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
