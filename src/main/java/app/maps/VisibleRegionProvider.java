/*
 * Binder contract for reading the map region currently on screen; GoogleMapDelegate.getProjection
 * returns one.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public abstract interface VisibleRegionProvider
  extends IInterface
{
  public abstract VisibleRegion getVisibleRegion()
    throws RemoteException;
}
