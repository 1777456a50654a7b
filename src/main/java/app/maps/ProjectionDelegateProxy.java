/*
 * Client proxy for a remote projection delegate: getVisibleRegion sends transaction 3 carrying
 * only the interface token and decodes a VisibleRegion from the reply.
 */
package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

import app.maps.internal.BaseProxy;
import app.maps.internal.ParcelHelper;

public final class ProjectionDelegateProxy extends BaseProxy implements VisibleRegionProvider {

    ProjectionDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel parcel = transactAndReadException(3, obtainAndWriteInterfaceToken());
        VisibleRegion region =
            ParcelHelper.createParcelable(parcel, VisibleRegion.CREATOR);
        // The reply is recycled only after the region has been decoded from it, since the decode
        // reads from this parcel.
        parcel.recycle();
        return region;
    }
}
