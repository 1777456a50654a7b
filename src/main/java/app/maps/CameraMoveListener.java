/*
 * Binder interface for the argument-less onCameraMove notification.
 */
package app.maps;

import android.os.IInterface;

public interface CameraMoveListener extends IInterface {
    void onCameraMove();
}
