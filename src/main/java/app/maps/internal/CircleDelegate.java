package app.maps.internal;

import android.os.IInterface;

/** A circle on the remote map (binder interface ICircleDelegate); the listeners only pass it on. */
public interface CircleDelegate extends IInterface {
}
