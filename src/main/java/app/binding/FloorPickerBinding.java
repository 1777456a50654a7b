/*
 * Binds the two floor wheels and their containers found under a root supplied by the caller. There
 * is no inflate, root field or getRoot. The caller inflates or includes the picker layout and
 * passes its root to bind, which returns an instance only when all four views exist.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.solvebex.elevator.R;
import com.solvebex.lcc.view.MyWheelPicker;

/**
 * Binds the view_floor_picker layout: the start and destination floor wheels, each in the box
 * that is tapped to send the call.
 */
public final class FloorPickerBinding {
  @NonNull
  public final MyWheelPicker firstPicker;

  @NonNull
  public final MyWheelPicker secondPicker;

  @NonNull
  public final LinearLayout firstPickerContainer;

  @NonNull
  public final LinearLayout secondPickerContainer;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private FloorPickerBinding(@NonNull MyWheelPicker firstPicker, @NonNull MyWheelPicker secondPicker,
      @NonNull LinearLayout firstPickerContainer, @NonNull LinearLayout secondPickerContainer) {
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.firstPickerContainer = firstPickerContainer;
    this.secondPickerContainer = secondPickerContainer;
  }

  @NonNull
  public static FloorPickerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves id on the first
    // absent one. A root lacking both containers reports first_picker_container.
    missingId: {
      id = R.id.first_picker;
      MyWheelPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = R.id.second_picker;
      MyWheelPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.id.first_picker_container;
      LinearLayout firstPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstPickerContainer == null) {
        break missingId;
      }

      id = R.id.second_picker_container;
      LinearLayout secondPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondPickerContainer == null) {
        break missingId;
      }

      return new FloorPickerBinding(firstPicker, secondPicker, firstPickerContainer, secondPickerContainer);
    }
    // The message carries the resource name of that id, so the missing view can be found in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
