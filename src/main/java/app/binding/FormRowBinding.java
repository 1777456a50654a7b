/*
 * Binds the six child views of the activity_pair_part layout to final typed fields on a
 * LinearLayout root: two text labels, two edit fields, an icon and a footer text. inflate creates
 * the layout detached, adds it to a parent if asked, then delegates to bind. bind looks each id up
 * in turn and either builds the binding or throws for the first missing view.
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

public final class FormRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final EditText firstEdit;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final EditText secondEdit;

    @NonNull
    public final TextView footerView;

    /**
     * Arguments are assigned by position. bind passes them in the order declared here. The two
     * EditText parameters, firstEdit from pair_part_id_edit and secondEdit from pair_part_no_edit,
     * could be swapped without a compile error.
     */
    private FormRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull EditText firstEdit,
            @NonNull ImageView iconView, @NonNull EditText secondEdit,
            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstEdit = firstEdit;
        this.iconView = iconView;
        this.secondEdit = secondEdit;
        this.footerView = footerView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FormRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the returned view is the layout root that bind casts,
        // not the parent. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_pair_part, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormRowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The first failed lookup leaves id at that view's id, and the ids after it are never
        // checked. Example: with pair_part_iv_back missing, the message names pair_part_iv_back
        // even if pair_part_scan is missing too.
        missingId: {
            id = R.id.pair_part;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.pair_part_id;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.pair_part_id_edit;
            EditText firstEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstEdit == null) {
                break missingId;
            }

            id = R.id.pair_part_iv_back;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.pair_part_no_edit;
            EditText secondEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondEdit == null) {
                break missingId;
            }

            id = R.id.pair_part_scan;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the given view is not a LinearLayout.
            return new FormRowBinding((LinearLayout) rootView, titleView, subtitleView, firstEdit,
                    iconView, secondEdit, footerView);
        }
        // Resolves the failing id to its full package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
