/*
 * Turns incoming transaction 1 into onPoiClick; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.maps.model.PointOfInterest;

import app.maps.internal.BaseStub;
import app.maps.internal.ParcelHelper;

public abstract class PoiClickListenerStub
    extends BaseStub implements PoiClickListener {

    public PoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The point of interest is decoded through ParcelHelper with PointOfInterest.CREATOR,
            // and the reply carries only the no-exception header.
            onPoiClick(ParcelHelper.createParcelable(in, PointOfInterest.CREATOR));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
