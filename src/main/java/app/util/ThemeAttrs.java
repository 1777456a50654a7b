/*
 * Resolves attributes of the context's current theme into concrete values, following references
 * into resources. Any failure, including an attribute the theme lacks, is printed and replaced by
 * the caller's default color or by null.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public class ThemeAttrs {
    public static int resolveColorAttr(Context context, int colorAttr, int defaultColor) {
        try {
            TypedValue value = new TypedValue();
            if (!context.getTheme().resolveAttribute(colorAttr, value, true)) {
                throw new Resources.NotFoundException("Can't find color attribute");
            }

            // A resource id of 0 means the theme holds a literal color in data rather than a
            // reference to a color resource.
            if (value.resourceId == 0) {
                return value.data;
            }

            return ResourcesCompat.getColor(context.getResources(), value.resourceId, context.getTheme());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultColor;
    }

    public static Drawable resolveDrawableAttr(Context context, int colorAttr) {
        try {
            TypedValue value = new TypedValue();
            if (!context.getTheme().resolveAttribute(colorAttr, value, true)) {
                throw new Resources.NotFoundException("Can't find drawable attribute");
            }

            // Only referenced drawables work. An attribute holding a literal value has resource id
            // 0, which fails in getDrawable and leads to null.
            return ResourcesCompat.getDrawable(context.getResources(), value.resourceId, context.getTheme());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
