// Stand-in for DialogV3 (kongzue), interface com.kongzue.dialog.interfaces.OnDialogButtonClickListener:
// no registry serves the library. Written from the app's callers; only the members they use.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * A dialog button was tapped; returning true keeps the dialog open (the listener dismisses it
 * itself if it wants), false lets the dialog close.
 */
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
