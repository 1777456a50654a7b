// Stand-in for kongzue DialogV3 (com.kongzue.dialog, JitPack only), interface
// com.kongzue.dialog.interfaces.OnDialogButtonClickListener.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {

    /** Returns true to keep the dialog open, false to close it. */
    boolean onClick(BaseDialog baseDialog, View v);
}
