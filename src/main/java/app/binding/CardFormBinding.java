/*
 * Holds typed references to the views of the activity_pair_part_ele layout so callers reach them
 * without their own id lookups. The inflate overloads create the layout and hand its root to bind,
 * which resolves thirteen child views in a fixed order and builds the binding through the private
 * constructor. bind alone suits a view that was already inflated elsewhere. Every reference is
 * final and set once, so a binding describes one view tree for its whole life. A missing child
 * stops binding with an exception naming that child's resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

public final class CardFormBinding {
    /**
     * Private and reached through getRootView. It is the same object the caller passed to bind,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView leftIconView;

    @NonNull
    public final ImageView rightIconView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final TextView firstValueView;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final TextView secondValueView;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final TextView thirdValueView;

    /**
     * Declared last but passed second to the constructor. bind fills it from pair_part_ele, the
     * first id it checks.
     */
    @NonNull
    public final TextView labelView;

    /**
     * Parameter order differs from field order: labelView comes right after the root. The single
     * call in bind must match this list. Several parameters share a type, such as the three
     * CardViews and the TextViews, so swapping two of them would still compile but would put the
     * wrong widget in a field.
     */
    private CardFormBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView,
            @NonNull EditText inputEdit,
            @NonNull ImageView leftIconView, @NonNull ImageView rightIconView,
            @NonNull TextView hintView, @NonNull TextView errorView,
            @NonNull CardView firstCard, @NonNull LinearLayout innerLayout,
            @NonNull TextView firstValueView, @NonNull CardView secondCard,
            @NonNull TextView secondValueView, @NonNull CardView thirdCard,
            @NonNull TextView thirdValueView) {
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.hintView = hintView;
        this.errorView = errorView;
        this.firstCard = firstCard;
        this.innerLayout = innerLayout;
        this.firstValueView = firstValueView;
        this.secondCard = secondCard;
        this.secondValueView = secondValueView;
        this.thirdCard = thirdCard;
        this.thirdValueView = thirdValueView;
        this.labelView = labelView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static CardFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. With attachToRoot true, LayoutInflater returns the parent
        // instead of the layout's own root, and bind needs the latter. The parent is still passed
        // so it can shape the root's layout params.
        View root = inflater.inflate(R.layout.activity_pair_part_ele, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException. The view is
        // added only after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardFormBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so after any break it holds the id that failed.
        // Because every break follows an assignment, Java treats id as definitely assigned at the
        // throw below.
        missingId: {
            id = R.id.pair_part_ele;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.pair_part_ele_edit;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.pair_part_ele_help;
            ImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
            if (leftIconView == null) {
                break missingId;
            }

            id = R.id.pair_part_ele_iv_back;
            ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
            if (rightIconView == null) {
                break missingId;
            }

            id = R.id.pair_part_ele_scan_cop;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.pair_part_ele_search;
            TextView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.parts_all_cardview;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.parts_all_layout;
            LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.parts_all_num;
            TextView firstValueView = ViewBindings.findChildViewById(rootView, id);
            if (firstValueView == null) {
                break missingId;
            }

            id = R.id.parts_not_paired_cardview;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.parts_not_paired_num;
            TextView secondValueView = ViewBindings.findChildViewById(rootView, id);
            if (secondValueView == null) {
                break missingId;
            }

            id = R.id.parts_paired_cardview;
            CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            id = R.id.parts_paired_num;
            TextView thirdValueView = ViewBindings.findChildViewById(rootView, id);
            if (thirdValueView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type fails here
            // with ClassCastException, even when all thirteen children were found.
            return new CardFormBinding((LinearLayout) rootView, labelView, inputEdit, leftIconView,
                    rightIconView, hintView, errorView, firstCard, innerLayout, firstValueView,
                    secondCard, secondValueView, thirdCard, thirdValueView);
        }
        // Reached only through a break. Example: pair_part_ele and pair_part_ele_edit are found
        // but pair_part_ele_help is not. Then id holds pair_part_ele_help, and the message ends
        // with its full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
