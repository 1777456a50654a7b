// Stand-in for kongzue DialogV3 (com.kongzue.dialog, JitPack only), interface
// com.kongzue.dialog.interfaces.OnDismissListener.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
