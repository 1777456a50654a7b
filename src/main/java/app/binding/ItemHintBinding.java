/*
 * Maps R.layout.item_hint to its binding. inflate builds the tree from that layout and hands the
 * root to bind. bind looks up the TextView with id tv_value and either wraps it with the cast root
 * or throws, naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

/**
 * Holds the single text view of this layout under a ConstraintLayout root. Only bind creates it,
 * so textView is never null.
 */
public final class ItemHintBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private ItemHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent. With
        // attachToParent true, parent must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.item_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHintBinding bind(@NonNull View rootView) {
        // Breaks out when the view is missing and reports its id.
        int id;
        missingId: {
            id = R.id.tv_value;
            // The lookup skips rootView itself, so the tv_value view must be a descendant of the
            // root.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException, not
            // with the missing-view message.
            return new ItemHintBinding((ConstraintLayout) rootView, textView);
        }
        // Reached only through the break, so id here is always R.id.tv_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
