/*
 * Gives typed access to the root, back button, title and step indicator of the parts replacement
 * screen. inflate creates the layout and hands it to bind, which looks up each required child and
 * builds the binding only when all three are found. The root must be a LinearLayout, since bind
 * casts it.
 */
package app.binding;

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
import com.solvebex.lcc.view.StepView;

/**
 * View binding of activity_parts_replace: the back button, the step title, the three-step
 * indicator. The steps' fragments go into the layout's tab_content frame.
 */
public final class ReplaceActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final StepView stepIndicator;

    private ReplaceActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView titleText, @NonNull StepView stepIndicator) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.stepIndicator = stepIndicator;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplaceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout params are not applied, so the caller sets them when it
        // adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplaceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and adding the view afterwards keeps the returned root as
        // the layout's own view; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_parts_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplaceActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the shared error path with id still
        // naming the view being sought; lookups run in field order, so only the first missing view
        // is reported.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.step_indicator;
            StepView stepIndicator = ViewBindings.findChildViewById(rootView, id);
            if (stepIndicator == null) {
                break missingId;
            }

            return new ReplaceActivityBinding((LinearLayout) rootView, backButton, titleText,
                    stepIndicator);
        }
        // getResourceName turns the id into its full package:type/name form, so a missing title is
        // reported with a name ending in id/title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
