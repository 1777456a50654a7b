/*
 * Binds the spinner panel, an action button, an icon, three spinners, a switch and a label under a
 * LinearLayout root, as public final references. The inflate overloads create the tree from
 * spinner_panel and delegate to bind. bind resolves the seven views in a fixed order and builds
 * the instance only when all are found; otherwise it throws with the first missing view's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class SpinnerPanelBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    /**
     * Populated from R.id.icon1, not R.id.icon, so renaming the field does not change which view
     * it receives.
     */
    public final ImageView icon;

    /**
     * spinner1 to spinner3 are resolved from panelSpinner1 to panelSpinner3 in that order. Their
     * adapters and selections are not touched here.
     */
    public final Spinner spinner1;

    public final Spinner spinner2;

    public final Spinner spinner3;

    /**
     * Resolved from R.id.panelSwitch; only the reference is kept.
     */
    public final Switch switch1;

    /**
     * Bound from R.id.label11, the same id name that FormLayoutBinding uses for its own label11.
     */
    public final TextView label;

    /**
     * Seven views follow rootView positionally; the three Spinner parameters are adjacent, so
     * swapping them in the call from bind would still compile.
     */
    private SpinnerPanelBinding(LinearLayout rootView, Button actionButton,
            ImageView icon, Spinner spinner1, Spinner spinner2,
            Spinner spinner3, Switch switch1, TextView label) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.switch1 = switch1;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SpinnerPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpinnerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; addView attaches it when attachToParent is
        // true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.spinner_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpinnerPanelBinding bind(View rootView) {
        // Look up each required view; on the first one missing, leave the block with its id.
        int id;
        // Checks run as actionButton, icon1, the three spinners, panelSwitch, then label11. For
        // example, if panelSpinner2 and label11 are both missing, the error names panelSpinner2.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon1;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.panelSpinner1;
            Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
            if (spinner1 == null) {
                break missingId;
            }

            id = R.id.panelSpinner2;
            Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
            if (spinner2 == null) {
                break missingId;
            }

            id = R.id.panelSpinner3;
            Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
            if (spinner3 == null) {
                break missingId;
            }

            id = R.id.panelSwitch;
            Switch switch1 = ViewBindings.findChildViewById(rootView, id);
            if (switch1 == null) {
                break missingId;
            }

            id = R.id.label11;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Reaching this line means all seven lookups succeeded. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new SpinnerPanelBinding((LinearLayout) rootView, actionButton, icon, spinner1, spinner2, spinner3,
                    switch1, label);
        }
        // id is left at the failing lookup's id, so the message carries that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
