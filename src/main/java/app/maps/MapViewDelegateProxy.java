/*
 * Client side of a remote map-view delegate: each method writes the interface token, adds any
 * arguments and sends a numbered transaction through BaseProxy. The numbers must match the remote
 * interface (2 create, 3 resume, 4 pause, 5 destroy, 6 low memory, 7 save state, 8 view, 9 map
 * async, 12 start, 13 stop).
 */
package app.maps;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.maps.internal.BaseProxy;
import app.maps.internal.ParcelHelper;

public final class MapViewDelegateProxy extends BaseProxy implements MapViewDelegate {

    /**
     * Package-private, so only code in app.maps can wrap a binder in this proxy.
     */
    MapViewDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onStart() throws RemoteException {
        transactAndReadExceptionReturnVoid(12, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactAndReadExceptionReturnVoid(5, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactAndReadExceptionReturnVoid(13, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactAndReadExceptionReturnVoid(3, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactAndReadExceptionReturnVoid(4, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactAndReadExceptionReturnVoid(6, obtainAndWriteInterfaceToken());
    }

    @Override
    public final IObjectWrapper getView() throws RemoteException {
        Parcel parcel = transactAndReadException(8, obtainAndWriteInterfaceToken());
        IObjectWrapper view =
            IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled only after the binder has been read, because reading from a
        // recycled parcel is invalid.
        parcel.recycle();
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle out) throws RemoteException {
        Parcel inParcel = obtainAndWriteInterfaceToken();
        // The bundle works in both directions: its current contents are sent, and the reply starts
        // with an int flag. When the flag is nonzero, the returned state is read back into the
        // same bundle; a flag of 0 leaves the bundle as it was.
        ParcelHelper.writeParcelable(inParcel, out);
        Parcel outParcel = transactAndReadException(7, inParcel);
        if (outParcel.readInt() != 0) {
            out.readFromParcel(outParcel);
        }
        outParcel.recycle();
    }

    @Override
    public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
        Parcel inParcel = obtainAndWriteInterfaceToken();
        // The callback is sent as a binder so the remote side can call onMapReady back into this
        // process.
        ParcelHelper.writeStrongInterface(inParcel, callback);
        transactAndReadExceptionReturnVoid(9, inParcel);
    }

    @Override
    public final void onCreate(Bundle in) throws RemoteException {
        Parcel inParcel = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(inParcel, in);
        transactAndReadExceptionReturnVoid(2, inParcel);
    }
}
