/*
 * Gives typed access to the five child views of the activity_part_status_check layout: a back
 * image, two text views and two edit fields. The inflate overloads produce a detached root, attach
 * it when asked and hand it to bind. bind checks each id in a fixed order and builds the binding
 * only if all five exist. Otherwise it throws, naming the first missing id.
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

public final class InputRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final EditText firstEdit;

    @NonNull
    public final EditText secondEdit;

    /**
     * bind passes the views in this exact order. The two TextView parameters, and likewise the two
     * EditText parameters, can be swapped without a compile error.
     */
    private InputRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull EditText firstEdit, @NonNull EditText secondEdit) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached so the returned view is the LinearLayout root, not the parent.
        View root = inflater.inflate(R.layout.activity_part_status_check, parent, false);
        // parent must be non-null when the flag is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputRowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // After a break, id holds the first missing view's id, and the lookups after it never run.
        missingId: {
            id = R.id.part_status_check_iv_back;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.part_status_check_scan;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.part_status_check_search;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.part_status_id_edit;
            EditText firstEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstEdit == null) {
                break missingId;
            }

            id = R.id.part_status_no_edit;
            EditText secondEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondEdit == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new InputRowBinding((LinearLayout) rootView, imageView, titleView, subtitleView,
                    firstEdit, secondEdit);
        }
        // Example: with part_status_id_edit absent, the back image and both text views resolve
        // first. The message then names part_status_id_edit, and part_status_no_edit is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
