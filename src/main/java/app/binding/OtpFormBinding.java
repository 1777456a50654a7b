/*
 * Gives typed access to a ConstraintLayout form: navigation buttons, a country code picker, three
 * ActionEditText inputs, an image, two nested ConstraintLayouts, a step progress bar, a toolbar,
 * ten text views and an OtpTextView. inflate with only an inflater uses no parent and no
 * attachment, while the three-argument form optionally adds the root to parent; both end in bind.
 * bind resolves twenty-two children one at a time, stops at the first absent id and reports it by
 * resource name. Several fields are named differently from the ids they are read from, so bind is
 * where to check which view a field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.solvebex.elevator.R;
import com.solvebex.lcc.view.ActionEditText;

import in.aabhasjindal.otptextview.OtpTextView;

public final class OtpFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id back_button; secondButton holds btn_next.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final ActionEditText inputOne;

  @NonNull
  public final ActionEditText inputTwo;

  /**
   * inputThree holds the view with id input_text.
   */
  @NonNull
  public final ActionEditText inputThree;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * layoutBottom holds the view with id layout_controls.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final StateProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * labelSix through labelTen hold, in order, the views with ids subtitle_text, detail_text,
   * value_text, label_text and hint_text.
   */
  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final OtpTextView otpInput;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private OtpFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull CountryCodePicker countryPicker,
      @NonNull ActionEditText inputOne, @NonNull ActionEditText inputTwo,
      @NonNull ActionEditText inputThree, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutBottom,
      @NonNull StateProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelTen,
      @NonNull OtpTextView otpInput) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.countryPicker = countryPicker;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.imageView = imageView;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.otpInput = otpInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches instead, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.otp_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpFormBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block, so its last value is still readable by the throw
    // after a break.
    int id;
    // The labelled block turns every failed lookup into a jump to the single throw. Reaching the
    // return means all twenty-two lookups succeeded.
    missingId: {
      id = R.id.back_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.input_one;
      ActionEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.input_two;
      ActionEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      // Example: if back_button through input_two are found but input_text is absent, id is
      // R.id.input_text at the break. The message then ends with that id's resource name, in the
      // form package:id/input_text.
      id = R.id.input_text;
      ActionEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      StateProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.otp_input;
      OtpTextView otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      // The argument order must match the parameter order. Swapping two views of the same type,
      // such as two TextViews, would compile but bind the wrong widgets.
      return new OtpFormBinding((ConstraintLayout) rootView, firstButton, secondButton,
          countryPicker, inputOne, inputTwo, inputThree, imageView, layoutTop, layoutBottom,
          progressBar, toolbar, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
          labelSeven, labelEight, labelNine, labelTen, otpInput);
    }
    // Reached only through a break; getResourceName turns the failed id into a readable name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
