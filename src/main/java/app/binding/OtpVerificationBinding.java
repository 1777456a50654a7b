/*
 * Gives typed access to a ConstraintLayout screen: back and next buttons, a country code picker,
 * one ActionEditText, an image, two nested ConstraintLayouts, a step progress bar, a toolbar, six
 * text views and an OtpTextView. Both inflate overloads produce a root that stays unattached
 * unless attachment is requested, then pass it to bind. bind resolves sixteen children in a fixed
 * order and throws on the first one that is absent. The fields are final and set only by the
 * private constructor, so a binding never changes which views it refers to.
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

public final class OtpVerificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id btn_back; secondButton holds btn_next.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final ActionEditText inputText;

  @NonNull
  public final ImageView imageView;

  /**
   * layoutTop holds the view with id layout_controls, while layoutBottom holds layout_bottom.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final StateProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final OtpTextView otpInput;

  /**
   * The constructor is private; bind is the only path in this class that creates instances, and
   * only after confirming every view exists.
   */
  private OtpVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull CountryCodePicker countryPicker,
      @NonNull ActionEditText inputText, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutBottom,
      @NonNull StateProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView hintText,
      @NonNull OtpTextView otpInput) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.countryPicker = countryPicker;
    this.inputText = inputText;
    this.imageView = imageView;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.otpInput = otpInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the failed view. For
    // instance, if btn_back is present but btn_next is not, the exception names btn_next and no
    // later lookups run.
    missingId: {
      id = R.id.btn_back;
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

      id = R.id.input_text;
      ActionEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The same layout_controls id that OtpFormBinding reads into layoutBottom is read here into
      // layoutTop.
      id = R.id.layout_controls;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.otp_input;
      // OtpTextView is looked up last, so a layout lacking both it and an earlier view reports the
      // earlier one.
      OtpTextView otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameters. The six TextViews share a type,
      // so a swapped pair would compile yet point fields at the wrong views.
      return new OtpVerificationBinding((ConstraintLayout) rootView, firstButton, secondButton,
          countryPicker, inputText, imageView, layoutTop, layoutBottom, progressBar, toolbar,
          titleText, subtitleText, detailText, valueText, labelText, hintText, otpInput);
    }
    // Reached only via break; getResourceName turns the failed id into a name of the form
    // package:id/entry for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
