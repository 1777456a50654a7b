package app.maps;

import android.os.IInterface;

/** The long-press listener the remote map is given (binder interface IOnMapLongClickListener). */
public interface OnMapLongClickListener extends IInterface {
}
