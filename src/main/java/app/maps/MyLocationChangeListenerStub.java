/*
 * Service side of the location change listener: transaction 1 reads a binder from the data, wraps
 * it and passes it to the subclass's onMyLocationChanged.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.maps.internal.BaseStub;

public abstract class MyLocationChangeListenerStub
  extends BaseStub
  implements MyLocationChangeListener
{
  public MyLocationChangeListenerStub()
  {
    super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
  {
    // transaction 1 carries the new location as a wrapped binder
    if (code == 1)
    {
      onMyLocationChanged(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      // Written only after the callback returns; the reply carries nothing besides this marker.
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
