/*
 * Binder interface for the argument-less onCameraIdle notification.
 */
package app.maps;

import android.os.IInterface;

public interface CameraIdleListener extends IInterface {
    void onCameraIdle();
}
