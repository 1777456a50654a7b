/*
 * Shows at most one toast from this class at a time: each call cancels the toast kept in a static
 * field before it creates and shows a new one. The class also holds the logEnabled switch that
 * LogUtils reads.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    public static boolean logEnabled = true;

    private static Toast toast;

    public static void showToast(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }

        if (toast != null) {
            toast.cancel();
        }

        // Using the application context keeps the static field from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showCenteredToast(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }

        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);

        // The toast may have no view, and its root is assumed to be a LinearLayout. The first
        // TextView child gets 14sp, horizontally centered text; with a null view the toast shows
        // unstyled.
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        for (int idx = 0; toastLayout != null && idx < toastLayout.getChildCount(); idx++) {
            if (toastLayout.getChildAt(idx) instanceof TextView) {
                TextView toastTV = (TextView) toastLayout.getChildAt(idx);
                toastTV.setTextSize(14);
                toastTV.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            }
        }

        toast.show();
    }
}
