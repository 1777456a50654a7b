/*
 * Binds the text_input_form layout, a LinearLayout holding three TextInputLayout fields looked up
 * by R.id.input_api_host, R.id.input_meteor_host and R.id.input_rabbit_mq_host. inflate builds the
 * tree and calls bind, which finds the three fields in that order. If one is missing, bind throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.solvebex.elevator.R;

public final class TextInputFormBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id R.id.input_api_host; nameDoctor holds input_meteor_host and phoneDoctor
   * holds input_rabbit_mq_host.
   */
  @NonNull
  public final TextInputLayout emailDoctor;

  @NonNull
  public final TextInputLayout nameDoctor;

  @NonNull
  public final TextInputLayout phoneDoctor;

  private TextInputFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout emailDoctor, @NonNull TextInputLayout nameDoctor,
      @NonNull TextInputLayout phoneDoctor) {
    this.rootView = rootView;
    this.emailDoctor = emailDoctor;
    this.nameDoctor = nameDoctor;
    this.phoneDoctor = phoneDoctor;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and addView attaches it
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.text_input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Checked first, so if every field is missing, the error names input_api_host.
      id = R.id.input_api_host;
      TextInputLayout emailDoctor = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailDoctor == null) {
        break missingId;
      }

      id = R.id.input_meteor_host;
      TextInputLayout nameDoctor = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameDoctor == null) {
        break missingId;
      }

      id = R.id.input_rabbit_mq_host;
      TextInputLayout phoneDoctor = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneDoctor == null) {
        break missingId;
      }

      // The cast requires the root of text_input_form to be a LinearLayout; a different root type
      // throws ClassCastException even when all three fields were found.
      return new TextInputFormBinding((LinearLayout) rootView, emailDoctor, nameDoctor, phoneDoctor
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
