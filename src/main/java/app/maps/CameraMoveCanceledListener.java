/*
 * Binder interface for the argument-less onCameraMoveCanceled notification.
 */
package app.maps;

import android.os.IInterface;

public interface CameraMoveCanceledListener extends IInterface {
    void onCameraMoveCanceled();
}
