/*
 * Turns incoming transaction 1 into onCircleClick; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;
import app.maps.internal.CircleDelegateStub;

public abstract class CircleClickListenerStub
    extends BaseStub implements CircleClickListener {

    public CircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // The circle arrives as a raw binder and is turned into a CircleDelegate through
            // CircleDelegateStub.asInterface before the subclass sees it.
            onCircleClick(CircleDelegateStub.asInterface(in.readStrongBinder()));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
