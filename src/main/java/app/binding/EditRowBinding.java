/*
 * Wraps one edit-row view tree and holds typed references to its input field, icon and two labels.
 * The inflate overloads build the tree and pass it to bind, which looks up every child by id in a
 * fixed order and only then calls the private constructor. bind can also be called on a view that
 * already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class EditRowBinding {
    private final LinearLayout rootView;

    public final EditText inputField;

    public final ImageView icon;

    public final TextView label1;

    public final TextView label2;

    private EditRowBinding(LinearLayout rootView, EditText inputField,
            ImageView icon, TextView label1, TextView label2) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.icon = icon;
        this.label1 = label1;
        this.label2 = label2;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static EditRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and addView below attaches only when asked.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.edit_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditRowBinding bind(View rootView) {
        // Look up each required view; on the first one missing, leave the block with its id.
        int id;
        missingId: {
            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.inputLabel1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.inputLabel2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new EditRowBinding((LinearLayout) rootView, inputField, icon, label1, label2);
        }
        // id still holds the id whose lookup failed, so the name reported is that of the first
        // missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
