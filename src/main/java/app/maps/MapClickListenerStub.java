/*
 * Turns incoming transaction 1 into onMapClick; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import app.maps.internal.BaseStub;
import app.maps.internal.ParcelHelper;

public abstract class MapClickListenerStub
    extends BaseStub implements MapClickListener {

    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The clicked position is decoded through ParcelHelper with LatLng.CREATOR, and the
            // reply carries only the no-exception header.
            onMapClick(ParcelHelper.createParcelable(in, LatLng.CREATOR));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
