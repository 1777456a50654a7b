/*
 * Turns incoming transaction 1 into onGroundOverlayClick; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;
import app.maps.internal.GroundOverlayDelegateStub;

public abstract class GroundOverlayClickListenerStub
    extends BaseStub implements GroundOverlayClickListener {

    public GroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The overlay arrives as a raw binder and is wrapped through
            // GroundOverlayDelegateStub.asInterface before the subclass receives it.
            onGroundOverlayClick(GroundOverlayDelegateStub.asInterface(in.readStrongBinder()));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
