// Stand-in for DialogV3 (kongzue), class com.kongzue.dialog.util.DialogSettings: no registry serves
// the library. Written from the app's callers; only the members they use.
package com.kongzue.dialog.util;

import android.graphics.drawable.Drawable;

/**
 * Settings every new dialog starts from.
 */
public class DialogSettings {
    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI
    }

    /** The look of new dialogs. */
    public static STYLE style = STYLE.STYLE_MATERIAL;

    /** Button backgrounds for new dialogs; null keeps the layout's own. */
    public static Drawable okButtonDrawable;
    public static Drawable cancelButtonDrawable;
    public static Drawable otherButtonDrawable;
}
