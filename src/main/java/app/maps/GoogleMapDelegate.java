/*
 * Binder contract for driving one map: adding markers, clearing, reading the camera and
 * projection, setting the map type and registering callbacks. Camera moves take the opaque wrapper
 * that CameraUpdateFactoryDelegate produces rather than a typed update. Each setter takes a
 * listener interface object for the implementation to call back into, and every method here can
 * fail with RemoteException.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import app.maps.internal.MarkerDelegate;

public abstract interface GoogleMapDelegate
  extends IInterface
{
  /**
   * Gives back a MarkerDelegate for the marker built from the given options.
   */
  public abstract MarkerDelegate addMarker(MarkerOptions markerOptions)
    throws RemoteException;
  
  public abstract void clear()
    throws RemoteException;
  
  public abstract CameraPosition getCameraPosition()
    throws RemoteException;
  
  /**
   * The projection comes back as a VisibleRegionProvider, whose single method reports the visible
   * region.
   */
  public abstract VisibleRegionProvider getProjection()
    throws RemoteException;
  
  public abstract UiSettingsDelegate getUiSettings()
    throws RemoteException;
  
  /**
   * Expects the IObjectWrapper returned by CameraUpdateFactoryDelegate.newLatLngZoom, not a
   * CameraUpdate object.
   */
  public abstract void moveCamera(IObjectWrapper cameraUpdate)
    throws RemoteException;
  
  /**
   * The location source also crosses the binder as a wrapper, not as a typed interface.
   */
  public abstract void setLocationSource(IObjectWrapper locationSource)
    throws RemoteException;
  
  public abstract void setMapType(int mapType)
    throws RemoteException;
  
  /**
   * Camera events are registered through separate setters for change, move started, move, move
   * canceled and idle, so a caller wanting every event has to set each one.
   */
  public abstract void setOnCameraChangeListener(CameraChangeListener listener)
    throws RemoteException;
  
  public abstract void setOnCameraIdleListener(CameraIdleListener listener)
    throws RemoteException;
  
  public abstract void setOnCameraMoveCanceledListener(CameraMoveCanceledListener listener)
    throws RemoteException;
  
  public abstract void setOnCameraMoveListener(CameraMoveListener listener)
    throws RemoteException;
  
  public abstract void setOnCameraMoveStartedListener(CameraMoveStartedListener listener)
    throws RemoteException;
  
  public abstract void setOnCircleClickListener(CircleClickListener listener)
    throws RemoteException;
  
  public abstract void setOnGroundOverlayClickListener(GroundOverlayClickListener listener)
    throws RemoteException;
  
  public abstract void setOnIndoorStateChangeListener(IndoorStateChangeListener listener)
    throws RemoteException;
  
  public abstract void setOnInfoWindowCloseListener(InfoWindowCloseListener listener)
    throws RemoteException;
  
  public abstract void setOnInfoWindowClickListener(InfoWindowClickListener listener)
    throws RemoteException;
  
  public abstract void setOnInfoWindowLongClickListener(InfoWindowLongClickListener listener)
    throws RemoteException;
  
  public abstract void setOnMapClickListener(MapClickListener listener)
    throws RemoteException;
  
  public abstract void setOnMapLoadedCallback(PolygonClickListener listener)
    throws RemoteException;
  
  public abstract void setOnMapLongClickListener(MapLongClickListener listener)
    throws RemoteException;
  
  public abstract void setOnMarkerClickListener(MarkerClickListener listener)
    throws RemoteException;
  
  public abstract void setOnMarkerDragListener(CameraIdleListener listener)
    throws RemoteException;
  
  /**
   * The listener's boolean result goes back to the caller in the reply that
   * MyLocationButtonClickListenerStub writes.
   */
  public abstract void setOnMyLocationButtonClickListener(MyLocationButtonClickListener listener)
    throws RemoteException;
  
  /**
   * MyLocationChangeListener receives the location as an IObjectWrapper, while the listener passed
   * to setOnMyLocationListener receives an android Location.
   */
  public abstract void setOnMyLocationChangeListener(MyLocationChangeListener listener)
    throws RemoteException;
  
  public abstract void setOnMyLocationListener(MyLocationListener listener)
    throws RemoteException;
  
  public abstract void setOnPoiClickListener(PoiClickListener listener)
    throws RemoteException;
  
  public abstract void setOnPolygonClickListener(PolygonClickListener listener)
    throws RemoteException;
  
  public abstract void setOnPolylineClickListener(PolylineClickListener listener)
    throws RemoteException;
}
