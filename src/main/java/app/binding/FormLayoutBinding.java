/*
 * Binds the form layout and exposes its save and back controls, eight text inputs, four icons,
 * eleven labels, the row and frame containers, two spinners and a switch as public final fields.
 * inflate builds the tree from form_layout and hands it to bind. bind resolves all forty views in
 * one fixed sequence and only then calls the private constructor, so a constructed binding never
 * holds a null view. The first lookup that fails skips the rest and becomes an exception naming
 * that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FormLayoutBinding {
    /**
     * This is the same view passed to bind, cast to LinearLayout; getRoot is the only way to reach
     * it.
     */
    private final LinearLayout rootView;

    public final Button saveButton;

    /**
     * These eight inputs are only looked up here. Nothing in this class sets their text, input
     * type or listeners.
     */
    public final EditText nameInput;

    public final EditText ipInput;

    public final EditText portInput;

    public final EditText userNameInput;

    public final EditText passwordInput;

    public final EditText cameraNoInput;

    public final EditText serialInput;

    public final EditText verificationInput;

    /**
     * backButton, the two toggles and scanButton are plain ImageView references; any click
     * handling must be attached by whoever holds the binding.
     */
    public final ImageView backButton;

    public final ImageView passwordToggle;

    public final ImageView verificationToggle;

    public final ImageView scanButton;

    /**
     * label1 through label10 come from ids label1 through label10 in that order. label11 is
     * declared and resolved separately, as the last lookup in bind.
     */
    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

    public final TextView label9;

    public final TextView label10;

    /**
     * frame1 and frame3 are FrameLayout while frame2 is a LinearLayout. The local variables in
     * bind use the same types, so field types and lookups agree.
     */
    public final LinearLayout row1;

    public final LinearLayout row2;

    public final FrameLayout frame1;

    public final LinearLayout row3;

    public final LinearLayout frame2;

    public final FrameLayout frame3;

    public final LinearLayout row4;

    public final LinearLayout row5;

    public final LinearLayout row6;

    public final LinearLayout row7;

    public final LinearLayout row8;

    public final LinearLayout row9;

    public final LinearLayout row10;

    /**
     * Only the spinner and switch references are stored. Adapters, selections and the checked
     * state are left as the layout defines them.
     */
    public final Spinner networkSpinner;

    public final Spinner manufactureSpinner;

    public final Switch recordingSwitch;

    public final TextView label11;

    /**
     * All forty arguments are positional. Eight adjacent parameters share the EditText type and
     * ten share TextView, so a swapped pair in the call from bind would still compile but bind the
     * wrong view to a field.
     */
    private FormLayoutBinding(LinearLayout rootView, Button saveButton,
            EditText nameInput, EditText ipInput, EditText portInput,
            EditText userNameInput, EditText passwordInput, EditText cameraNoInput,
            EditText serialInput, EditText verificationInput, ImageView backButton,
            ImageView passwordToggle, ImageView verificationToggle, ImageView scanButton,
            TextView label1, TextView label2, TextView label3,
            TextView label4, TextView label5, TextView label6,
            TextView label7, TextView label8, TextView label9,
            TextView label10, LinearLayout row1, LinearLayout row2,
            FrameLayout frame1, LinearLayout row3, LinearLayout frame2,
            FrameLayout frame3, LinearLayout row4, LinearLayout row5,
            LinearLayout row6, LinearLayout row7, LinearLayout row8,
            LinearLayout row9, LinearLayout row10, Spinner networkSpinner,
            Spinner manufactureSpinner, Switch recordingSwitch, TextView label11) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.ipInput = ipInput;
        this.portInput = portInput;
        this.userNameInput = userNameInput;
        this.passwordInput = passwordInput;
        this.cameraNoInput = cameraNoInput;
        this.serialInput = serialInput;
        this.verificationInput = verificationInput;
        this.backButton = backButton;
        this.passwordToggle = passwordToggle;
        this.verificationToggle = verificationToggle;
        this.scanButton = scanButton;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.row1 = row1;
        this.row2 = row2;
        this.frame1 = frame1;
        this.row3 = row3;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.networkSpinner = networkSpinner;
        this.manufactureSpinner = manufactureSpinner;
        this.recordingSwitch = recordingSwitch;
        this.label11 = label11;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach; when attachToParent is true, addView attaches
        // afterwards, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.form_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormLayoutBinding bind(View rootView) {
        // Look up each required view; on the first one missing, leave the block with its id.
        int id;
        // The order of the checks below decides which id gets reported when several views are
        // missing. For example, if both portInput and label3 are absent, the block exits at
        // portInput and label3 is never looked up.
        missingId: {
            id = R.id.saveButton;
            // findChildViewById is generic, so the expected class comes from the local variable's
            // type. If the layout has a view of another class under this id, the assignment throws
            // ClassCastException instead of reaching the null check.
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.ipInput;
            EditText ipInput = ViewBindings.findChildViewById(rootView, id);
            if (ipInput == null) {
                break missingId;
            }

            id = R.id.portInput;
            EditText portInput = ViewBindings.findChildViewById(rootView, id);
            if (portInput == null) {
                break missingId;
            }

            id = R.id.userNameInput;
            EditText userNameInput = ViewBindings.findChildViewById(rootView, id);
            if (userNameInput == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.cameraNoInput;
            EditText cameraNoInput = ViewBindings.findChildViewById(rootView, id);
            if (cameraNoInput == null) {
                break missingId;
            }

            id = R.id.serialInput;
            EditText serialInput = ViewBindings.findChildViewById(rootView, id);
            if (serialInput == null) {
                break missingId;
            }

            id = R.id.verificationInput;
            EditText verificationInput = ViewBindings.findChildViewById(rootView, id);
            if (verificationInput == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.passwordToggle;
            ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }

            id = R.id.verificationToggle;
            ImageView verificationToggle = ViewBindings.findChildViewById(rootView, id);
            if (verificationToggle == null) {
                break missingId;
            }

            id = R.id.scanButton;
            ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            // The ten numbered labels are resolved consecutively, after all inputs and icons have
            // been found.
            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.label8;
            TextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            id = R.id.label9;
            TextView label9 = ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) {
                break missingId;
            }

            id = R.id.label10;
            TextView label10 = ViewBindings.findChildViewById(rootView, id);
            if (label10 == null) {
                break missingId;
            }

            // Containers are looked up in the interleaved order row1, row2, frame1, row3, frame2,
            // frame3, then row4 to row10. This sequence, not the field grouping, decides which one
            // a missing-view error names.
            id = R.id.row1;
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row2;
            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.frame1;
            FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
            if (frame1 == null) {
                break missingId;
            }

            id = R.id.row3;
            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.frame2;
            LinearLayout frame2 = ViewBindings.findChildViewById(rootView, id);
            if (frame2 == null) {
                break missingId;
            }

            id = R.id.frame3;
            FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
            if (frame3 == null) {
                break missingId;
            }

            id = R.id.row4;
            LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }

            id = R.id.row5;
            LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
            if (row5 == null) {
                break missingId;
            }

            id = R.id.row6;
            LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
            if (row6 == null) {
                break missingId;
            }

            id = R.id.row7;
            LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
            if (row7 == null) {
                break missingId;
            }

            id = R.id.row8;
            LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
            if (row8 == null) {
                break missingId;
            }

            id = R.id.row9;
            LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
            if (row9 == null) {
                break missingId;
            }

            id = R.id.row10;
            LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
            if (row10 == null) {
                break missingId;
            }

            // The spinners and the switch come after every container, so a layout missing one of
            // them fails only after all earlier lookups have succeeded.
            id = R.id.networkSpinner;
            Spinner networkSpinner = ViewBindings.findChildViewById(rootView, id);
            if (networkSpinner == null) {
                break missingId;
            }

            id = R.id.manufactureSpinner;
            Spinner manufactureSpinner = ViewBindings.findChildViewById(rootView, id);
            if (manufactureSpinner == null) {
                break missingId;
            }

            id = R.id.recordingSwitch;
            Switch recordingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (recordingSwitch == null) {
                break missingId;
            }

            // label11 is the final check; reaching the return means every one of the forty lookups
            // succeeded.
            id = R.id.label11;
            TextView label11 = ViewBindings.findChildViewById(rootView, id);
            if (label11 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The cast requires a
            // LinearLayout root, otherwise ClassCastException is thrown.
            return new FormLayoutBinding((LinearLayout) rootView, saveButton, nameInput, ipInput, portInput,
                    userNameInput, passwordInput, cameraNoInput, serialInput, verificationInput, backButton, passwordToggle, verificationToggle, scanButton, label1,
                    label2, label3, label4, label5, label6, label7, label8, label9, label10, row1, row2, frame1, row3,
                    frame2, frame3, row4, row5, row6, row7, row8, row9, row10, networkSpinner, manufactureSpinner, recordingSwitch, label11);
        }
        // id was last assigned the failing lookup's id, and getResourceName turns it into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, makes a layout mismatch fail at bind time
        // instead of at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
