/*
 * Binds the two MaterialTextView children of the tab_ticket_status layout on a LinearLayout root.
 * The single inflate overload inflates detached, attaches when asked and delegates to bind. bind
 * requires both ids and throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solvebex.elevator.R;

public final class TextPairBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from tv_count. secondaryText comes from tv_name.
     */
    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    private TextPairBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps root as the layout root rather than the parent. The parent
        // still shapes layout params.
        View root = inflater.inflate(R.layout.tab_ticket_status, parent, false);
        // A null parent with a true flag throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_count;
            // The lookup is generic, so a view with this id that is not a MaterialTextView fails
            // here with ClassCastException instead of the missing-view message.
            MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            return new TextPairBinding((LinearLayout) rootView, primaryText, secondaryText);
        }
        // Example: if tv_count is present and tv_name is absent, the message names tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
