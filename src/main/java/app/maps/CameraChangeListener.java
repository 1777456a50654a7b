/*
 * Binder interface through which a camera change delivers its new CameraPosition.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeListener extends IInterface {
    void onCameraChange(CameraPosition position);
}
