/*
 * Holds typed references to the child views of the dialog_rescue_ticket_notify layout: two
 * buttons, three label texts and three value texts, all under a ConstraintLayout root. inflate
 * builds the view tree from that layout and hands it to bind, which looks up each child by id and
 * passes them to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. On either path a missing child ends in a NullPointerException that names its id, so a
 * returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solvebex.elevator.R;

public final class ActionButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialTextView addressLabel;

  @NonNull
  public final MaterialTextView idLabel;

  @NonNull
  public final MaterialTextView nameLabel;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView idText;

  @NonNull
  public final MaterialTextView nameText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
      @NonNull MaterialTextView addressLabel, @NonNull MaterialTextView idLabel,
      @NonNull MaterialTextView nameLabel, @NonNull MaterialTextView addressText,
      @NonNull MaterialTextView idText, @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.addressLabel = addressLabel;
    this.idLabel = idLabel;
    this.nameLabel = nameLabel;
    this.addressText = addressText;
    this.idText = idText;
    this.nameText = nameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root itself, and parent only
    // supplies layout params. Attaching is done by the explicit addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rescue_ticket_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id still holds the view that was
      // not found. For example, if btn_reject is absent, the accept button is found, id becomes
      // R.id.btn_reject, and the message carries that resource name.
      id = R.id.btn_accept;
      MaterialButton confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.label_elevator_address;
      MaterialTextView addressLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.label_elevator_id;
      MaterialTextView idLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.label_elevator_name;
      MaterialTextView nameLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tv_elevator_address;
      MaterialTextView addressText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_id;
      MaterialTextView idText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_name;
      MaterialTextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActionButtonsBinding((ConstraintLayout) rootView, confirmButton, cancelButton, addressLabel,
          idLabel, nameLabel, addressText, idText, nameText);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
