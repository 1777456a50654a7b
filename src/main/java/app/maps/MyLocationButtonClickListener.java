/*
 * Callback for a my-location button click; MyLocationButtonClickListenerStub sends its boolean
 * result back.
 */
package app.maps;

import android.os.IInterface;

public abstract interface MyLocationButtonClickListener
  extends IInterface
{
  public abstract boolean onMyLocationButtonClick();
}
