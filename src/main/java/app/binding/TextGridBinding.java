package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binds eleven TextViews under a LinearLayout root. Only bind is offered, so the caller must
 * inflate the view itself.
 */
public final class TextGridBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEar1;

  @NonNull
  public final TextView textEar1L;

  @NonNull
  public final TextView textEar1R;

  @NonNull
  public final TextView textEar2;

  @NonNull
  public final TextView textEar2L;

  @NonNull
  public final TextView textEar2R;

  @NonNull
  public final TextView textEar3;

  @NonNull
  public final TextView textEar3L;

  @NonNull
  public final TextView textEar3R;

  @NonNull
  public final TextView textEar4;

  @NonNull
  public final TextView textEar4R;

  /**
   * All eleven parameters are TextViews, so argument order in bind is the only thing tying each
   * view to its field.
   */
  private TextGridBinding(@NonNull LinearLayout rootView, @NonNull TextView textEar1,
      @NonNull TextView textEar1L, @NonNull TextView textEar1R, @NonNull TextView textEar2,
      @NonNull TextView textEar2L, @NonNull TextView textEar2R, @NonNull TextView textEar3,
      @NonNull TextView textEar3L, @NonNull TextView textEar3R, @NonNull TextView textEar4,
      @NonNull TextView textEar4R) {
    this.rootView = rootView;
    this.textEar1 = textEar1;
    this.textEar1L = textEar1L;
    this.textEar1R = textEar1R;
    this.textEar2 = textEar2;
    this.textEar2L = textEar2L;
    this.textEar2R = textEar2R;
    this.textEar3 = textEar3;
    this.textEar3L = textEar3L;
    this.textEar3R = textEar3R;
    this.textEar4 = textEar4;
    this.textEar4R = textEar4R;
  }

  @NonNull
  public static TextGridBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Ids are checked in ascending order, 2131298433 through 2131298443. The first one not found
    // is the one named in the error.
    missingId: {
      id = 2131298433;
      TextView textEar1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar1 == null) {
        break missingId;
      }

      id = 2131298434;
      TextView textEar1L = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar1L == null) {
        break missingId;
      }

      id = 2131298435;
      TextView textEar1R = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar1R == null) {
        break missingId;
      }

      id = 2131298436;
      TextView textEar2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar2 == null) {
        break missingId;
      }

      id = 2131298437;
      TextView textEar2L = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar2L == null) {
        break missingId;
      }

      id = 2131298438;
      TextView textEar2R = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar2R == null) {
        break missingId;
      }

      id = 2131298439;
      TextView textEar3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar3 == null) {
        break missingId;
      }

      id = 2131298440;
      TextView textEar3L = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar3L == null) {
        break missingId;
      }

      id = 2131298441;
      TextView textEar3R = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar3R == null) {
        break missingId;
      }

      id = 2131298442;
      TextView textEar4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar4 == null) {
        break missingId;
      }

      id = 2131298443;
      TextView textEar4R = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEar4R == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TextGridBinding((LinearLayout) rootView, textEar1, textEar1L, textEar1R, textEar2,
          textEar2L, textEar2R, textEar3, textEar3L, textEar3R, textEar4, textEar4R);
    }
    // Failure is thrown rather than returned, so no partially bound instance is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
