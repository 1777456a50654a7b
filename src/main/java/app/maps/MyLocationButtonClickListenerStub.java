/*
 * Service side of the button click listener: it routes incoming binder transactions by code, and a
 * subclass supplies onMyLocationButtonClick.
 */
package app.maps;

import android.os.Parcel;

import app.maps.internal.BaseStub;
import app.maps.internal.ParcelHelper;

public abstract class MyLocationButtonClickListenerStub
  extends BaseStub
  implements MyLocationButtonClickListener
{
  public MyLocationButtonClickListenerStub()
  {
    super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
  {
    // transaction 1 is the click; its result goes back as a boolean
    if (code == 1)
    {
      boolean handled = onMyLocationButtonClick();
      // The no-exception marker must come before the result, because the caller reads the
      // exception status first and the boolean after it.
      reply.writeNoException();
      ParcelHelper.writeBoolean(reply, handled);
      return true;
    }
    // Any code other than 1 is reported as not handled by returning false.
    return false;
  }
}
