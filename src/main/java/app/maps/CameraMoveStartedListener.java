/*
 * Binder interface for onCameraMoveStarted, which receives an int reason.
 */
package app.maps;

import android.os.IInterface;

public interface CameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason);
}
