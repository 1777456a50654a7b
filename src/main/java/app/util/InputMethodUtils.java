package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodUtils {

    /**
     * Clears the input method manager's "mLastSrvView" reference when that view belongs to the given context.
     *
     * @param context context whose view reference is cleared
     */
    public static void clearLastServedView(Context context) {
        // A null context or a missing input method service does nothing.
        if (context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        try {
            // Read the hidden "mLastSrvView" field
            Field mLastSrvViewField = imm.getClass().getDeclaredField("mLastSrvView");
            // The private field is reached by reflection; if it is absent or inaccessible the
            // exception is swallowed and nothing changes.
            mLastSrvViewField.setAccessible(true);
            Object mLastSrvViewObject = mLastSrvViewField.get(imm);
            if (mLastSrvViewObject instanceof View) {
                View mLastSrvView = (View) mLastSrvViewObject;
                // Only clear the reference when the view belongs to the given context
                if (mLastSrvView.getContext() == context) {
                    // The check is by identity, so a view built with a different Context instance
                    // that wraps this one is left in place.
                    mLastSrvViewField.set(imm, null);
                }
            }
        } catch (Exception ignored) {
        }
    }

}
