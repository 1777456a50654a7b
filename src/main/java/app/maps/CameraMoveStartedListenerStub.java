/*
 * Decodes transaction 1 by reading a single int reason and passing it to onCameraMoveStarted; the
 * reply holds only the no-exception header, and any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;

public abstract class CameraMoveStartedListenerStub
    extends BaseStub implements CameraMoveStartedListener {

    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            onCameraMoveStarted(in.readInt());
            out.writeNoException();
            return true;
        }
        return false;
    }
}
