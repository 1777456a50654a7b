/*
 * Callback that receives a position as an android Location object.
 */
package app.maps;

import android.location.Location;
import android.os.IInterface;

public abstract interface MyLocationListener
  extends IInterface
{
  public abstract void onLocationChanged(Location location);
}
