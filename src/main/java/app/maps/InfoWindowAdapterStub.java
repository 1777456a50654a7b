/*
 * Serves both requests of one binder interface: code 1 goes to getInfoWindow and code 2 to
 * getInfoContents, each given a MarkerDelegate unwrapped from the incoming binder. Other codes
 * return false.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.maps.internal.BaseStub;
import app.maps.internal.MarkerDelegateStub;
import app.maps.internal.ParcelHelper;

public abstract class InfoWindowAdapterStub
    extends BaseStub implements InfoWindowAdapter {

    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        IObjectWrapper view;
        switch (code) {
        case 1:
            view = getInfoWindow(MarkerDelegateStub.asInterface(in.readStrongBinder()));
            break;
        case 2:
            view = getInfoContents(MarkerDelegateStub.asInterface(in.readStrongBinder()));
            break;
        default:
            return false;
        }
        // The no-exception header must come before the returned wrapper because the caller reads
        // the header first; the wrapper is then written through ParcelHelper as a strong interface
        // binder.
        out.writeNoException();
        ParcelHelper.writeStrongInterface(out, view);
        return true;
    }
}
