/*
 * Maps incoming transaction 1, which has no arguments, onto onCameraMove and answers with a reply
 * that holds only the no-exception header; other codes return false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;

public abstract class CameraMoveListenerStub
    extends BaseStub implements CameraMoveListener {

    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            onCameraMove();
            out.writeNoException();
            return true;
        }
        return false;
    }
}
