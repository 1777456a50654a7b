/*
 * Turns incoming transaction 1 into onPolygonClick; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;
import app.maps.internal.PolygonDelegateStub;

public abstract class PolygonClickListenerStub
    extends BaseStub implements PolygonClickListener {

    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The polygon arrives as a raw binder and is wrapped through
            // PolygonDelegateStub.asInterface before the subclass receives it.
            onPolygonClick(PolygonDelegateStub.asInterface(in.readStrongBinder()));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
