/*
 * Turns incoming transaction 1 into onInfoWindowClick; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;
import app.maps.internal.MarkerDelegateStub;

public abstract class InfoWindowClickListenerStub
    extends BaseStub implements InfoWindowClickListener {

    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The marker arrives as a raw binder and is wrapped through
            // MarkerDelegateStub.asInterface before the subclass receives it.
            onInfoWindowClick(MarkerDelegateStub.asInterface(in.readStrongBinder()));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
