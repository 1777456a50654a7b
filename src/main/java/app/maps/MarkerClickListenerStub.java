/*
 * Turns incoming transaction 1 into onMarkerClick with a marker unwrapped through
 * MarkerDelegateStub; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;
import app.maps.internal.MarkerDelegateStub;
import app.maps.internal.ParcelHelper;

public abstract class MarkerClickListenerStub
    extends BaseStub implements MarkerClickListener {

    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            boolean result = onMarkerClick(MarkerDelegateStub.asInterface(in.readStrongBinder()));
            out.writeNoException();
            // The boolean result is written after the no-exception header, in the same order the
            // caller reads them.
            ParcelHelper.writeBoolean(out, result);
            return true;
        }
        return false;
    }
}
