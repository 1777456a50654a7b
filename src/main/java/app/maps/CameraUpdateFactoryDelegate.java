/*
 * Declares the binder-facing call that builds a camera update centred on a coordinate at a given
 * zoom level.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public abstract interface CameraUpdateFactoryDelegate
  extends IInterface
{
  public abstract IObjectWrapper newLatLngZoom(LatLng latLng, float zoom)
    throws RemoteException;
}
