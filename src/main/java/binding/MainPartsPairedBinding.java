/*
 * Gives typed, non-null access to the views of activity_main_parts_paired. inflate builds the tree
 * and passes it to bind, which resolves the close button and both entries by id. bind either
 * returns a holder of all three or throws naming the first id it could not find.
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
 * View binding of activity_main_parts_paired, the hub of the parts pairing and part status
 * screens: a close button and two entries.
 */
public final class MainPartsPairedBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView pairPartButton;

    @NonNull
    public final TextView statusCheckButton;

    private MainPartsPairedBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull TextView pairPartButton, @NonNull TextView statusCheckButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.pairPartButton = pairPartButton;
        this.statusCheckButton = statusCheckButton;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static MainPartsPairedBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: the view is inflated with no parent and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPartsPairedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, not by the inflater, so bind always
        // gets the layout's own root; a true flag needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_main_parts_paired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPartsPairedBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a failed lookup breaks out to the throw and success returns from inside,
        // so reaching the code after the block always means a view is missing.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.pair_part_button;
            TextView pairPartButton = ViewBindings.findChildViewById(rootView, id);
            if (pairPartButton == null) {
                break missingId;
            }

            id = R.id.status_check_button;
            TextView statusCheckButton = ViewBindings.findChildViewById(rootView, id);
            if (statusCheckButton == null) {
                break missingId;
            }

            return new MainPartsPairedBinding((LinearLayout) rootView, closeButton, pairPartButton, statusCheckButton);
        }
        // Example: if pair_part_button is absent, id still holds R.id.pair_part_button, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
