package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;

import com.solvebex.elevator.R;

public class StatusBarUtils {

    /**
     * The status bar takes the theme's colorPrimary.
     */
    public static void applyStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ThemeAttrs.resolveColorAttr(activity, R.attr.colorPrimary, window.getStatusBarColor()));
    }

    /**
     * Dark status bar icons on a light status bar colour, light icons on a dark one.
     */
    public static void applyStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        int color = window.getStatusBarColor();
        boolean light = Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) > 0.5;
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /**
     * Dark status bar icons, for screens with a light top.
     */
    public static void setLightMode(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /**
     * The content is laid out under a transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Transparent status bar, with the given top view moved down by the status bar height.
     */
    public static void fitStatusBar(Activity activity, View view) {
        setTransparent(activity);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += height;
            view.setLayoutParams(params);
        }
    }
}
