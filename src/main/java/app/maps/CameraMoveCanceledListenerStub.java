/*
 * Maps incoming transaction 1, which reads nothing from the parcel, onto onCameraMoveCanceled and
 * answers with a reply that holds only the no-exception header; any other code returns false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;

public abstract class CameraMoveCanceledListenerStub
    extends BaseStub implements CameraMoveCanceledListener {

    public CameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            onCameraMoveCanceled();
            out.writeNoException();
            return true;
        }
        return false;
    }
}
