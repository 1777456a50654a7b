/*
 * Maps incoming transaction 1, which carries no arguments, onto onCameraIdle and answers with a
 * reply that holds only the no-exception header; other codes return false.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;

public abstract class CameraIdleListenerStub
    extends BaseStub implements CameraIdleListener {

    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            onCameraIdle();
            out.writeNoException();
            return true;
        }
        return false;
    }
}
