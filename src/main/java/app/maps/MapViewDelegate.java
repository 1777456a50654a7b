/*
 * Binder interface for a map view hosted in another process: the host forwards its lifecycle
 * calls, takes the view from getView as an IObjectWrapper, and receives the map through the
 * callback passed to getMapAsync. Every call can throw RemoteException when the remote side fails
 * or has gone.
 */
package app.maps;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The remote map view: its lifecycle, its view (wrapped) and the map once ready. */
public interface MapViewDelegate extends IInterface {
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    IObjectWrapper getView() throws RemoteException;

    void getMapAsync(MapReadyCallback callback) throws RemoteException;
}
