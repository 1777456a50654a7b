// Stand-in for DialogV3 (kongzue), class com.kongzue.dialog.util.BaseDialog: no registry serves the
// library. Written from the app's callers; only the members they use.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * A dialog shown over an activity, from the layout given to build (or a plain one).
 */
public abstract class BaseDialog {
    public enum ALIGN {
        DEFAULT, TOP, BOTTOM
    }

    protected WeakReference<AppCompatActivity> context;
    public DialogSettings.STYLE style = DialogSettings.style;
    protected Drawable okButtonDrawable;
    protected Drawable cancelButtonDrawable;
    protected Drawable otherButtonDrawable;
    protected ALIGN align = ALIGN.DEFAULT;
    protected int backgroundResId;
    /** The layout the dialog shows; 0 for the plain one. */
    protected int layoutId;
    protected Dialog dialog;

    public void log(Object message) {
        Log.i("DialogV3", String.valueOf(message));
    }

    /** Makes the dialog show this layout. */
    public void build(BaseDialog baseDialog, int layoutId) {
        baseDialog.layoutId = layoutId;
    }

    /** Makes the dialog show the plain layout. */
    public void build(BaseDialog baseDialog) {
        baseDialog.layoutId = 0;
    }

    /** Puts the dialog's texts and buttons into its views. */
    public abstract void refreshView();

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
