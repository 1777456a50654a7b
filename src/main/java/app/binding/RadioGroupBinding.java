/*
 * Binds a CardView holding two RadioGroups and four AppCompatRadioButtons to typed fields. It
 * offers only bind, so the caller must obtain the CardView first and pass it in. bind looks up the
 * four buttons, then the two groups, and throws NullPointerException naming the first id not
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.solvebex.elevator.R;

public final class RadioGroupBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatRadioButton radioOne;

  @NonNull
  public final AppCompatRadioButton radioTwo;

  @NonNull
  public final AppCompatRadioButton radioThree;

  @NonNull
  public final AppCompatRadioButton radioFour;

  @NonNull
  public final RadioGroup groupOne;

  @NonNull
  public final RadioGroup groupTwo;

  /**
   * The constructor is private; instances come only from bind, after all six views were found.
   */
  private RadioGroupBinding(@NonNull CardView rootView, @NonNull AppCompatRadioButton radioOne,
      @NonNull AppCompatRadioButton radioTwo, @NonNull AppCompatRadioButton radioThree,
      @NonNull AppCompatRadioButton radioFour, @NonNull RadioGroup groupOne,
      @NonNull RadioGroup groupTwo) {
    this.rootView = rootView;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, radio_one through radio_four, then group_one and group_two. If all
   * buttons are present but group_one is absent, the message names group_one and group_two is
   * never searched.
   */
  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_one;
      AppCompatRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      AppCompatRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radio_three;
      AppCompatRadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radio_four;
      AppCompatRadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      id = R.id.group_one;
      RadioGroup groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      RadioGroup groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      // rootView is cast to CardView without a check, so a view of another type throws
      // ClassCastException after all six lookups succeed.
      return new RadioGroupBinding((CardView) rootView, radioOne, radioTwo, radioThree, radioFour,
          groupOne, groupTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
