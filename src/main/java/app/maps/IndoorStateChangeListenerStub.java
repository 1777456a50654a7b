/*
 * Dispatches two callbacks of one binder interface: code 1 calls onIndoorBuildingFocused without
 * reading the parcel, and code 2 reads a binder, wraps it with IndoorBuildingDelegateStub and
 * calls onIndoorLevelActivated.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;
import app.maps.internal.IndoorBuildingDelegateStub;

public abstract class IndoorStateChangeListenerStub
    extends BaseStub implements IndoorStateChangeListener {

    public IndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        switch (code) {
        case 1:
            onIndoorBuildingFocused();
            break;
        case 2:
            onIndoorLevelActivated(IndoorBuildingDelegateStub.asInterface(in.readStrongBinder()));
            break;
        default:
            return false;
        }
        // Both handled codes share this reply step; unknown codes have already returned false, so
        // they write nothing to the reply.
        out.writeNoException();
        return true;
    }
}
