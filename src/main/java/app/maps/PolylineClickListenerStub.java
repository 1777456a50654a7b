/*
 * Turns incoming transaction 1 into onPolylineClick; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;
import app.maps.internal.PolylineDelegateStub;

public abstract class PolylineClickListenerStub
    extends BaseStub implements PolylineClickListener {

    public PolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The polyline arrives as a raw binder and is wrapped through
            // PolylineDelegateStub.asInterface before the subclass receives it.
            onPolylineClick(PolylineDelegateStub.asInterface(in.readStrongBinder()));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
