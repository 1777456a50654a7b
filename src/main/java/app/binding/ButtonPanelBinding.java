/*
 * Binds the views of the button_panel layout to typed fields so callers can reach them without
 * repeated findViewById calls. inflate creates the layout without attaching it, adds it to the
 * parent if asked, and hands the root to bind. bind looks up twelve required children and two
 * optional ones, then passes them all to the private constructor. Every field is final and set
 * once, and getRoot returns the root after bind has cast it to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

/**
 * 按钮面板组件 ViewBinding 类。
 */
public final class ButtonPanelBinding {
    /**
     * Root of the inflated hierarchy; it is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final Button buttonOne;
    
    @NonNull
    public final Button buttonTwo;
    
    @NonNull
    public final Button buttonThree;
    
    @NonNull
    public final Button buttonFour;
    
    /**
     * Bound from the view with ID iv_background. It is null when the layout has no such view, so
     * callers must check it before use.
     */
    @Nullable
    public final View divider;
    
    /**
     * Bound from iv_header and, like divider, may be null.
     */
    @Nullable
    public final ImageView imageView;
    
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final TextView textOne;
    
    @NonNull
    public final TextView textTwo;
    
    @NonNull
    public final TextView textThree;
    
    @NonNull
    public final TextView textFour;
    
    @NonNull
    public final TextView textFive;
    
    @NonNull
    public final TextView textSix;
    
    @NonNull
    public final TextView textSeven;
    
    private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOne,
            @NonNull Button buttonTwo, @NonNull Button buttonThree, @NonNull Button buttonFour,
            @Nullable View divider, @Nullable ImageView imageView, @NonNull ProgressBar progressBar,
            @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
            @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
            @NonNull TextView textSeven) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.divider = divider;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }
    
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Parent is passed to the inflater with attachToRoot false, so it only supplies layout
     * parameters for the root; attaching happens afterwards through addView. When attachToParent
     * is true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs only after any addView, so if a required view is missing, the exception is
        // thrown with the root already added to the parent.
        return bind(root);
    }
    
    /**
     * Each lookup's result type is inferred from the variable it is assigned to. A view of another
     * class under the same ID therefore fails with ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // still holding the ID that failed. For example, if btn_cancel is absent, id is
        // R.id.btn_cancel and the later lookups never run.
        missingId: {
            id = R.id.btn_background;
            Button buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }
            
            id = R.id.btn_cancel;
            Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }
            
            id = R.id.btn_download;
            Button buttonThree = ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }
            
            id = R.id.btn_install;
            Button buttonFour = ViewBindings.findChildViewById(rootView, id);
            if (buttonFour == null) {
                break missingId;
            }
            
            // Optional views: not required to be present.
            View divider = ViewBindings.findChildViewById(rootView, R.id.iv_background);
            
            // Like the divider lookup, this one leaves id unchanged and never breaks out, so an
            // absent iv_header yields a null field instead of an exception.
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_header);
            
            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            
            id = R.id.tv_date;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            
            id = R.id.tv_new_functions;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            
            id = R.id.tv_new_version_name;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            
            id = R.id.tv_progress;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            
            id = R.id.tv_progress_state;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }
            
            id = R.id.tv_size;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }
            
            // Reached only when every required lookup succeeded; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ButtonPanelBinding((ConstraintLayout) rootView, buttonOne, buttonTwo,
                    buttonThree, buttonFour, divider, imageView, progressBar, textOne, textTwo,
                    textThree, textFour, textFive, textSix, textSeven);
        }
        // getResourceName gives the full package:type/entry form of the failed ID, which goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
