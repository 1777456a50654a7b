/*
 * Binds the six child views of the activity_parts_help layout to final typed fields on a
 * LinearLayout root: two edit fields, two images and two text views. The inflate overloads inflate
 * detached, attach when asked and delegate to bind. bind resolves each id in a fixed order and
 * throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

public final class SearchRowBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to pair_help_id_edit. emailEdit is bound to pair_help_no_edit.
     */
    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView hintView;

    /**
     * The argument types alternate between edit fields, images and text views. The order bind uses
     * must match this list exactly, since same-typed arguments could be swapped unnoticed.
     */
    private SearchRowBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit,
            @NonNull ImageView avatarView, @NonNull EditText emailEdit, @NonNull TextView labelView,
            @NonNull ImageView iconView, @NonNull TextView hintView) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
        this.avatarView = avatarView;
        this.emailEdit = emailEdit;
        this.labelView = labelView;
        this.iconView = iconView;
        this.hintView = hintView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SearchRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so root is the layout's own LinearLayout. The parent only shapes
        // layout params.
        View root = inflater.inflate(R.layout.activity_parts_help, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Example: if pair_help_scan is missing, nameEdit, avatarView and emailEdit resolve first.
        // Then id stays at pair_help_scan and the later lookups are skipped.
        missingId: {
            id = R.id.pair_help_id_edit;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.pair_help_iv_back;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.pair_help_no_edit;
            EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.pair_help_scan;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.pair_help_scan_help;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.pair_help_search;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SearchRowBinding((LinearLayout) rootView, nameEdit, avatarView, emailEdit,
                    labelView, iconView, hintView);
        }
        // Reached only on a break, with id naming the failed view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
