/*
 * Callback that receives the new location as an opaque IObjectWrapper rather than a Location.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract interface MyLocationChangeListener
  extends IInterface
{
  public abstract void onMyLocationChanged(IObjectWrapper location);
}
