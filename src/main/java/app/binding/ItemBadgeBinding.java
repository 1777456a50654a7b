/*
 * Wraps the views of R.layout.item_badge, a ConstraintLayout holding one ImageView and two
 * TextViews, in typed final fields. inflate builds the tree and passes its root to bind. bind
 * finds each required child by id and throws, naming the first one missing. Otherwise it calls the
 * private constructor, so every instance has all three views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

public final class ItemBadgeBinding {
    /**
     * Root of the inflated layout. bind casts its argument to ConstraintLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the ImageView with id iv_go_to_detail.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Holds the TextView with id tv_usage; textSecond holds the one with id tv_usage_status.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    private ItemBadgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root instead of parent, while
        // parent still supplies its layout params. The root is then added by hand. With
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view and reports its id.
        int id;
        // Lookups run in the order iv_go_to_detail, tv_usage, tv_usage_status. If both text views
        // are absent, only tv_usage is reported.
        missingId: {
            id = R.id.iv_go_to_detail;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_usage;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.tv_usage_status;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            return new ItemBadgeBinding((ConstraintLayout) rootView, imageView, textFirst,
                    textSecond);
        }
        // id still holds the id set just before the failed lookup. getResourceName renders it in
        // package:id/name form, for example ending in id/tv_usage_status when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
