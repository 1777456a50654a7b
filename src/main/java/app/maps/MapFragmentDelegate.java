/*
 * Mirrors Android fragment lifecycle callbacks across the binder so the remote side can run the
 * map inside a host fragment. Android objects such as activities, inflaters and views cross as
 * IObjectWrapper, while state crosses as Bundle.
 */
package app.maps;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public abstract interface MapFragmentDelegate
  extends IInterface
{
  /**
   * The map is not returned here; it arrives later through the MapReadyCallback.
   */
  public abstract void getMapAsync(MapReadyCallback callback)
    throws RemoteException;
  
  public abstract void onCreate(Bundle savedInstanceState)
    throws RemoteException;
  
  /**
   * The inflater and container go in wrapped, and the created view comes back wrapped as well.
   */
  public abstract IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState)
    throws RemoteException;
  
  public abstract void onDestroy()
    throws RemoteException;
  
  public abstract void onDestroyView()
    throws RemoteException;
  
  /**
   * Receives the wrapped activity together with the GoogleMapOptions and the saved state Bundle.
   */
  public abstract void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState)
    throws RemoteException;
  
  public abstract void onLowMemory()
    throws RemoteException;
  
  public abstract void onPause()
    throws RemoteException;
  
  public abstract void onResume()
    throws RemoteException;
  
  public abstract void onSaveInstanceState(Bundle outState)
    throws RemoteException;
  
  public abstract void onStart()
    throws RemoteException;
  
  public abstract void onStop()
    throws RemoteException;
}
