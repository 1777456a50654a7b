// Stand-in for kongzue DialogV3 (com.kongzue.dialog, JitPack only), class
// com.kongzue.dialog.util.BaseDialog: the base of its dialogs. Only the members the app uses.
package com.kongzue.dialog.util;

public abstract class BaseDialog {

    /** Closes the dialog. */
    public abstract void doDismiss();
}
