/*
 * inflate builds the layout's view tree and hands it to bind, which looks up each required child
 * and makes the holder only when all three are found; callers then show getRoot and wire the
 * public views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.solvebex.elevator.R;

/**
 * Binds the activity_modify_cci layout: the close button and the camera and volume entries.
 */
public final class CciBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final Button volumeButton;

  private CciBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull Button cameraButton, @NonNull Button volumeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cameraButton = cameraButton;
    this.volumeButton = volumeButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CciBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CciBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so a parent still supplies layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_cci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CciBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view for
    // the message below.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.camera_button;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.volume_button;
      Button volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout, otherwise this cast throws ClassCastException.
      return new CciBinding((LinearLayout) rootView, closeButton, cameraButton, volumeButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
