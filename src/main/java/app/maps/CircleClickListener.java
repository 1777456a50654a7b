/*
 * Binder interface that reports a circle click with its CircleDelegate.
 */
package app.maps;

import android.os.IInterface;

import app.maps.internal.CircleDelegate;

public interface CircleClickListener extends IInterface {
    void onCircleClick(CircleDelegate circle);
}
