/*
 * Binds a ConstraintLayout-rooted view that has been inflated elsewhere: four images, a
 * RecyclerView and six text views become final typed fields. Only bind is provided, with no
 * inflate and no getRootView, so the caller must inflate the layout and keep the root itself. bind
 * checks eleven ids in a fixed order and throws for the first missing one. A successful binding
 * therefore has every field non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

public final class ListScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstIconView;

    @NonNull
    public final ImageView secondIconView;

    @NonNull
    public final ImageView thirdIconView;

    @NonNull
    public final ImageView fourthIconView;

    /**
     * Bound to rv_calls. The binding sets no adapter or layout manager on it, so that is left to
     * the caller.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView footnoteView;

    /**
     * Filled from tv_landing_call_down, which is looked up after tv_vip. In this class field order
     * and lookup order differ, so read bind for the mapping.
     */
    @NonNull
    public final TextView captionView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Arguments are positional. Four ImageViews and six TextViews sit in runs of the same type, so
     * bind's call must keep the order shown here to avoid a silent swap.
     */
    private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstIconView,
            @NonNull ImageView secondIconView, @NonNull ImageView thirdIconView,
            @NonNull ImageView fourthIconView, @NonNull RecyclerView itemsList,
            @NonNull TextView labelView, @NonNull TextView footnoteView, @NonNull TextView captionView,
            @NonNull TextView valueView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        this.fourthIconView = fourthIconView;
        this.itemsList = itemsList;
        this.labelView = labelView;
        this.footnoteView = footnoteView;
        this.captionView = captionView;
        this.valueView = valueView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Checks follow the lookup order written below, not the field order, and that decides
        // which id is reported when several are missing. Example: a layout without both rv_calls
        // and tv_title reports rv_calls.
        missingId: {
            id = R.id.iv_car_call;
            ImageView firstIconView = ViewBindings.findChildViewById(rootView, id);
            if (firstIconView == null) {
                break missingId;
            }

            id = R.id.iv_landing_call_down;
            ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
            if (secondIconView == null) {
                break missingId;
            }

            id = R.id.iv_landing_call_up;
            ImageView thirdIconView = ViewBindings.findChildViewById(rootView, id);
            if (thirdIconView == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView fourthIconView = ViewBindings.findChildViewById(rootView, id);
            if (fourthIconView == null) {
                break missingId;
            }

            id = R.id.rv_calls;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.tv_car_call;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView footnoteView = ViewBindings.findChildViewById(rootView, id);
            if (footnoteView == null) {
                break missingId;
            }

            id = R.id.tv_landing_call_down;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.tv_landing_call_up;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // tv_empty_call is checked last, so it is reported only when all ten earlier views
            // exist.
            id = R.id.tv_empty_call;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ListScreenBinding((ConstraintLayout) rootView, firstIconView, secondIconView,
                    thirdIconView, fourthIconView, itemsList, labelView, footnoteView, captionView,
                    valueView, titleView, subtitleView);
        }
        // Reached only through a break, with id naming the failed lookup. getResourceName yields
        // the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
