/*
 * Turns incoming transaction 1 into onStreetViewChange; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import app.maps.internal.BaseStub;
import app.maps.internal.ParcelHelper;

public abstract class StreetViewChangeListenerStub
    extends BaseStub implements StreetViewChangeListener {

    public StreetViewChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The location is decoded through ParcelHelper with
            // StreetViewPanoramaLocation.CREATOR, and the reply carries only the no-exception
            // header.
            onStreetViewChange(ParcelHelper.createParcelable(in, StreetViewPanoramaLocation.CREATOR));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
