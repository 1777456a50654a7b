/*
 * Binder contract with four setters, each taking a listener of a street view listener type to
 * register with the remote side.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface MapListenersDelegate
  extends IInterface
{
  public abstract void setInfoWindowAdapter(StreetViewCameraChangeListener listener)
    throws RemoteException;
  
  public abstract void setOnMapStyleChangeListener(StreetViewChangeListener listener)
    throws RemoteException;
  
  public abstract void setOnStreetViewPanoramaChangeListener(StreetViewLongClickListener listener)
    throws RemoteException;
  
  public abstract void setOnTileClickListener(StreetViewClickListener listener)
    throws RemoteException;
}
