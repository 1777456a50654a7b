/*
 * Binds the views of the item_warden layout, rooted in a ConstraintLayout, to final typed fields:
 * one image button, two images and seven text views. Only the three-argument inflate is offered,
 * so callers always state the parent and whether to attach. It inflates detached and passes the
 * root to bind. bind resolves the ten ids in a fixed order and either builds the binding or throws
 * naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

public final class HeaderBarBinding {
    /**
     * Private and reached through getRootView. It is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to btn_refresh. When changing behaviour, check the layout id rather than the field
     * name.
     */
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView detailView;

    /**
     * Bound to tv_title, the last id checked.
     */
    @NonNull
    public final TextView footerView;

    /**
     * Parameters follow field order. Nine of them share a view type with another parameter, so a
     * reordered argument in bind would still compile.
     */
    private HeaderBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
            @NonNull ImageView logoView, @NonNull ImageView badgeView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView captionView,
            @NonNull TextView valueView, @NonNull TextView statusView, @NonNull TextView detailView,
            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.logoView = logoView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.valueView = valueView;
        this.statusView = statusView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so root is the layout's ConstraintLayout rather than
        // the parent. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_warden, parent, false);
        // A true flag requires a non-null parent. The view is added only after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBarBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run in the order written. Example: a layout missing both iv_emergency_call and
        // tv_title reports iv_emergency_call, because it is checked third and tv_title is checked
        // last.
        missingId: {
            id = R.id.btn_refresh;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_emergency_battery;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.iv_emergency_call;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.label_emergency_battery;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.label_emergency_call;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.tv_emergency_battery;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.tv_emergency_battery_none;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.tv_emergency_call;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tv_emergency_call_none;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all ten
            // children are present.
            return new HeaderBarBinding((ConstraintLayout) rootView, closeButton, logoView,
                    badgeView, titleView, subtitleView, captionView, valueView, statusView,
                    detailView, footerView);
        }
        // Reached only through a break, so id names the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
