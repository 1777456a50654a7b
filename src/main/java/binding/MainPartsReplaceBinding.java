/*
 * Typed holder for activity_main_parts_replace: a close ImageView and the parts-help and
 * parts-replace TextViews. Both inflate paths end in bind, which looks the three views up in order
 * (close, help, replace) and returns a holder only if all exist.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.solvebex.elevator.R;

/**
 * View binding of activity_main_parts_replace, the hub of the parts lookup and parts replacement
 * screens: a close button and two entries.
 */
public final class MainPartsReplaceBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView partsHelpButton;

    @NonNull
    public final TextView partsReplaceButton;

    /**
     * Private: instances come only from bind, so every field is non-null once constructed.
     */
    private MainPartsReplaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull TextView partsHelpButton, @NonNull TextView partsReplaceButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.partsHelpButton = partsHelpButton;
        this.partsReplaceButton = partsReplaceButton;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static MainPartsReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPartsReplaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches; attaching, if asked, happens on the next
        // lines, and the returned root is the inflated layout either way.
        View root = inflater.inflate(R.layout.activity_main_parts_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPartsReplaceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss, so with two views absent only
        // the earlier one is reported.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.parts_help_button;
            TextView partsHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (partsHelpButton == null) {
                break missingId;
            }

            id = R.id.parts_replace_button;
            TextView partsReplaceButton = ViewBindings.findChildViewById(rootView, id);
            if (partsReplaceButton == null) {
                break missingId;
            }

            // A root of another class throws ClassCastException here, once all three views are
            // found.
            return new MainPartsReplaceBinding((LinearLayout) rootView, closeButton, partsHelpButton, partsReplaceButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the full resource name from getResourceName, not the raw int id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
