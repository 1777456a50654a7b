/*
 * Binds the form_screen layout: a ConstraintLayout root and twenty required children, including
 * buttons, a check box, a country code picker, four ActionEditText inputs, two spinners and a
 * TabLayout. inflate creates the hierarchy detached, attaches it on request and delegates to bind.
 * bind looks each child up by ID in a fixed order and passes all of them to the private
 * constructor. A missing child aborts binding with a NullPointerException that names the resource,
 * so a constructed instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;
import com.solvebex.lcc.view.ActionEditText;
import com.solvebex.lcc.view.SameItemSelectableSpinner;
import com.solvebex.elevator.R;

/**
 * 表单页面 ViewBinding 类。
 */
public final class FormScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Bound from btn_login; materialButton comes from btn_send_verification_code.
     */
    @NonNull
    public final Button button;
    
    @NonNull
    public final MaterialButton materialButton;
    
    @NonNull
    public final CardView cardView;
    
    /**
     * Bound from cb_auto_login; countryPicker comes from country_code_picker.
     */
    @NonNull
    public final CheckBox checkBox;
    
    @NonNull
    public final CountryCodePicker countryPicker;
    
    /**
     * emailInput holds et_account, nameInput holds et_password, phoneInput holds et_phone and
     * passwordInput holds et_verification_code. Match fields to views by these IDs rather than by
     * the field names.
     */
    @NonNull
    public final ActionEditText emailInput;
    
    @NonNull
    public final ActionEditText nameInput;
    
    @NonNull
    public final ActionEditText phoneInput;
    
    @NonNull
    public final ActionEditText passwordInput;
    
    /**
     * leftIcon is bound from iv_cloud_logo and rightIcon from iv_header_background.
     */
    @NonNull
    public final ImageView leftIcon;
    
    @NonNull
    public final ImageView rightIcon;
    
    /**
     * topLayout holds layout_language and bottomLayout holds layout_server.
     */
    @NonNull
    public final LinearLayout topLayout;
    
    @NonNull
    public final LinearLayout bottomLayout;
    
    /**
     * spinner is a plain Spinner from spinner_language; secondSpinner is a
     * SameItemSelectableSpinner from spinner_server.
     */
    @NonNull
    public final Spinner spinner;
    
    @NonNull
    public final SameItemSelectableSpinner secondSpinner;
    
    @NonNull
    public final TabLayout tabLayout;
    
    /**
     * The four text fields map to tv_forget_password, tv_logo_name, tv_user_agreement and
     * tv_version_name, in field order.
     */
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView labelText;
    
    @NonNull
    public final TextView hintText;
    
    /**
     * Private, so the only route to an instance is bind, after all twenty views were found.
     */
    private FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull MaterialButton materialButton, @NonNull CardView cardView,
            @NonNull CheckBox checkBox, @NonNull CountryCodePicker countryPicker,
            @NonNull ActionEditText emailInput, @NonNull ActionEditText nameInput,
            @NonNull ActionEditText phoneInput, @NonNull ActionEditText passwordInput,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
            @NonNull Spinner spinner, @NonNull SameItemSelectableSpinner secondSpinner,
            @NonNull TabLayout tabLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView labelText,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.button = button;
        this.materialButton = materialButton;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.countryPicker = countryPicker;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.spinner = spinner;
        this.secondSpinner = secondSpinner;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
    }
    
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent, so no layout parameters are generated for the root and nothing is
     * attached.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Passing the parent with attachToRoot false lets the inflater build the root's layout
     * parameters from it while keeping the returned view equal to the layout root. Attaching is
     * done separately with addView.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToParent) {
            // Runs before bind, so if a required view is missing, the root has already been added
            // to the parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Two failures are possible per child. A missing ID ends in NullPointerException, while a view
     * whose class differs from the declared variable type throws ClassCastException at its
     * assignment. A root that is not a ConstraintLayout fails at the final cast.
     */
    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Breaking out of this block skips the return. Control therefore reaches the error code
        // only on a failed lookup, with id set to that lookup's ID.
        missingId: {
            id = R.id.btn_login;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            
            id = R.id.btn_send_verification_code;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }
            
            id = R.id.card_login_panel;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            
            id = R.id.cb_auto_login;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            
            id = R.id.country_code_picker;
            CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
            if (countryPicker == null) {
                break missingId;
            }
            
            id = R.id.et_account;
            ActionEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            
            id = R.id.et_password;
            ActionEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            
            id = R.id.et_phone;
            ActionEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            
            id = R.id.et_verification_code;
            ActionEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            
            id = R.id.iv_cloud_logo;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_header_background;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }
            
            id = R.id.layout_language;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            
            id = R.id.layout_server;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            
            id = R.id.spinner_language;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            
            id = R.id.spinner_server;
            // The type is inferred from the declaration, so the view under spinner_server must be
            // a SameItemSelectableSpinner, not merely a Spinner.
            SameItemSelectableSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }
            
            id = R.id.tab_layout_login_type;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            
            id = R.id.tv_forget_password;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            id = R.id.tv_logo_name;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            
            id = R.id.tv_user_agreement;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            
            id = R.id.tv_version_name;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            
            // Argument order must match the constructor's parameter order. Several parameters
            // share a type, so swapping two of them would compile but bind the wrong views.
            return new FormScreenBinding((ConstraintLayout) rootView, button, materialButton,
                    cardView, checkBox, countryPicker, emailInput, nameInput, phoneInput,
                    passwordInput, leftIcon, rightIcon, topLayout, bottomLayout, spinner,
                    secondSpinner, tabLayout, titleText, subtitleText, labelText, hintText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
