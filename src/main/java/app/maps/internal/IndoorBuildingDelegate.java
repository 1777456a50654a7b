package app.maps.internal;

import android.os.IInterface;

/** An indoor building on the remote map (binder interface IIndoorBuildingDelegate); the listeners only pass it on. */
public interface IndoorBuildingDelegate extends IInterface {
}
