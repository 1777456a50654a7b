/*
 * Decodes transaction 1 as a Location, built with Location.CREATOR through ParcelHelper, and
 * passes it to onLocationChanged of the MyLocationListener interface this stub implements; any
 * other code returns false.
 */
package app.maps;

import android.location.Location;
import android.os.Parcel;

import app.maps.internal.BaseStub;
import app.maps.internal.ParcelHelper;

public abstract class MyLocationClickListenerStub
    extends BaseStub implements MyLocationListener {

    public MyLocationClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            onLocationChanged(ParcelHelper.createParcelable(in, Location.CREATOR));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
