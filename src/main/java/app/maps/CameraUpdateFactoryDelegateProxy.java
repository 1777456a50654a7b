/*
 * Client side of the camera update factory: a call packs its arguments into a Parcel, sends it
 * over the remote binder through the BaseProxy helpers, and turns the binder in the reply into an
 * IObjectWrapper that GoogleMapDelegate.moveCamera accepts.
 */
package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import app.maps.internal.BaseProxy;
import app.maps.internal.ParcelHelper;

public final class CameraUpdateFactoryDelegateProxy
  extends BaseProxy
  implements CameraUpdateFactoryDelegate
{
  CameraUpdateFactoryDelegateProxy(IBinder remote)
  {
    super(remote, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
  }
  
  @Override
  public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom)
    throws RemoteException
  {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // A Parcel is read back in write order, so the coordinate goes in before the zoom float.
    ParcelHelper.writeParcelable(parcel, latLng);
    parcel.writeFloat(zoom);
    // transaction 9 on the remote factory; the reply holds the wrapped camera update
    parcel = transactAndReadException(9, parcel);
    IObjectWrapper cameraUpdate = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    // The reply is recycled only after the binder has been read from it, because a recycled Parcel
    // goes back to a shared pool.
    parcel.recycle();
    return cameraUpdate;
  }
}
