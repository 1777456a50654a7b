/*
 * Entry point for the maps service: it hands out the camera update factory and the initializer,
 * and creates map, fragment and street view delegates from wrapped contexts, activities and option
 * objects.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import mapscore.MapsInitializerDelegate;

public abstract interface MapCreatorDelegate
  extends IInterface
{
  /**
   * The returned factory produces the camera update wrappers that GoogleMapDelegate.moveCamera
   * takes.
   */
  public abstract CameraUpdateFactoryDelegate getCameraUpdateFactory()
    throws RemoteException;
  
  public abstract MapsInitializerDelegate getMapsInitializer()
    throws RemoteException;
  
  /**
   * Takes the caller's context wrapped in an IObjectWrapper, along with an integer version.
   */
  public abstract void initialize(IObjectWrapper context, int version)
    throws RemoteException;
  
  public abstract MapViewDelegate newGoogleMapDelegate(IObjectWrapper context, GoogleMapOptions options)
    throws RemoteException;
  
  public abstract MapFragmentDelegate newMapFragmentDelegate(IObjectWrapper activity)
    throws RemoteException;
  
  public abstract StreetViewPanoramaDelegate newStreetViewPanoramaDelegate(IObjectWrapper context, StreetViewPanoramaOptions options)
    throws RemoteException;
}
