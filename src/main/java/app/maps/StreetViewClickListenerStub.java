/*
 * Turns incoming transaction 1 into onStreetViewClick; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import app.maps.internal.BaseStub;
import app.maps.internal.ParcelHelper;

public abstract class StreetViewClickListenerStub
    extends BaseStub implements StreetViewClickListener {

    public StreetViewClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The orientation is decoded through ParcelHelper with
            // StreetViewPanoramaOrientation.CREATOR, and the reply carries only the no-exception
            // header.
            onStreetViewClick(ParcelHelper.createParcelable(in, StreetViewPanoramaOrientation.CREATOR));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
