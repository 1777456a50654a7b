/*
 * Binder interface of on/off switches for map controls and gestures. Each setter takes the new
 * boolean value and declares RemoteException, so callers must handle a failed cross-process call.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {

    void setCompassEnabled(boolean newSetting) throws RemoteException;

    void setIndoorEnabled(boolean newSetting) throws RemoteException;

    void setMapToolbarEnabled(boolean newSetting) throws RemoteException;

    void setMyLocationButtonEnabled(boolean newSetting) throws RemoteException;

    void setRotateGesturesEnabled(boolean newSetting) throws RemoteException;

    void setScrollGesturesEnabled(boolean newSetting) throws RemoteException;

    void setTiltGesturesEnabled(boolean newSetting) throws RemoteException;

    void setZoomControlsEnabled(boolean newSetting) throws RemoteException;

    void setZoomGesturesEnabled(boolean newSetting) throws RemoteException;
}
