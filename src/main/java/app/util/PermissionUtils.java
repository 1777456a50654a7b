/*
 * Checks and requests Android runtime permissions. A request includes only permissions not yet
 * granted and is skipped entirely when all are held, so in that case no result callback follows.
 * requestPermissions always uses request code 1, and allGranted reads the grantResults array
 * delivered to that callback.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtils {
    /**
     * Checks every permission without stopping early; an empty list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        boolean hasAll = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                hasAll = false;
            }
        }
        return hasAll;
    }

    /**
     * An empty results array returns true.
     */
    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static void requestPermissionsWithCode(Activity activity, int code, String... permissions) {
        requestMissingPermissions(activity, permissions, code);
    }

    public static void requestPermissions(Activity activity, String... permissions) {
        requestMissingPermissions(activity, permissions, 1);
    }

    /**
     * The later callback lists only the permissions that were missing, not the full input array.
     */
    public static void requestMissingPermissions(Activity activity, String[] permissions, int code) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[0]), code);
        }
    }
}
