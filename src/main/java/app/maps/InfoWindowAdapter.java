/*
 * Binder interface returning a wrapped object for a marker through getInfoWindow or
 * getInfoContents.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.maps.internal.MarkerDelegate;

public interface InfoWindowAdapter extends IInterface {
    IObjectWrapper getInfoWindow(MarkerDelegate marker);
    IObjectWrapper getInfoContents(MarkerDelegate marker);
}
