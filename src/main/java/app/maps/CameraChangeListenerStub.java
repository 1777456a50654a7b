/*
 * Receives incoming binder calls for the camera-change callback and turns them into onCameraChange
 * calls that subclasses implement.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;

import app.maps.internal.BaseStub;
import app.maps.internal.ParcelHelper;

public abstract class CameraChangeListenerStub
    extends BaseStub implements CameraChangeListener {

    public CameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            // Transaction 1 carries a CameraPosition, which is decoded with its CREATOR before the
            // callback runs; any other code returns false.
            onCameraChange(ParcelHelper.createParcelable(in, CameraPosition.CREATOR));
            out.writeNoException();
            return true;
        }
        return false;
    }
}
