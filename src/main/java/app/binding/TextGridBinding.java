/*
 * Binds a LinearLayout holding eleven TextViews whose ids run from tv_camera_ip to
 * tv_camera_verification. Only bind is offered, so callers inflate the layout themselves and pass
 * its root. bind looks up every id in order and returns the binding when all are found; otherwise
 * it throws NullPointerException naming the first missing id. There is no getRoot, so the caller
 * keeps its own reference to the root view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.solvebex.elevator.R;

public final class TextGridBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ipText;

  /**
   * Bound to R.id.tv_camera_manufacture.
   */
  @NonNull
  public final TextView manufactureText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView networkText;

  /**
   * Bound to R.id.tv_camera_no.
   */
  @NonNull
  public final TextView cameraNoText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView portText;

  /**
   * Bound to R.id.tv_camera_record.
   */
  @NonNull
  public final TextView recordingText;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView verificationText;

  /**
   * All eleven parameters after the root are TextViews, so the compiler cannot catch two arguments
   * swapped in bind. This order must match the call at the end of bind.
   */
  private TextGridBinding(@NonNull LinearLayout rootView, @NonNull TextView ipText,
      @NonNull TextView manufactureText, @NonNull TextView nameText, @NonNull TextView networkText,
      @NonNull TextView cameraNoText, @NonNull TextView passwordText, @NonNull TextView portText,
      @NonNull TextView recordingText, @NonNull TextView serialText, @NonNull TextView userNameText,
      @NonNull TextView verificationText) {
    this.rootView = rootView;
    this.ipText = ipText;
    this.manufactureText = manufactureText;
    this.nameText = nameText;
    this.networkText = networkText;
    this.cameraNoText = cameraNoText;
    this.passwordText = passwordText;
    this.portText = portText;
    this.recordingText = recordingText;
    this.serialText = serialText;
    this.userNameText = userNameText;
    this.verificationText = verificationText;
  }

  @NonNull
  public static TextGridBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Ids are checked in ascending order, R.id.tv_camera_ip through R.id.tv_camera_verification. The first one not found
    // is the one named in the error.
    missingId: {
      id = R.id.tv_camera_ip;
      TextView ipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.tv_camera_manufacture;
      TextView manufactureText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (manufactureText == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_camera_network;
      TextView networkText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (networkText == null) {
        break missingId;
      }

      // tv_camera_no is the fifth lookup. If it is missing, the four views already found are
      // discarded and no binding is returned.
      id = R.id.tv_camera_no;
      TextView cameraNoText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cameraNoText == null) {
        break missingId;
      }

      id = R.id.tv_camera_password;
      TextView passwordText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.tv_camera_port;
      TextView portText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (portText == null) {
        break missingId;
      }

      id = R.id.tv_camera_record;
      TextView recordingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.tv_camera_serial;
      TextView serialText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serialText == null) {
        break missingId;
      }

      id = R.id.tv_camera_username;
      TextView userNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_camera_verification;
      TextView verificationText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verificationText == null) {
        break missingId;
      }

      // Arguments are in the same order as the lookups and the constructor parameters. The root
      // must be a LinearLayout, or the cast throws ClassCastException.
      return new TextGridBinding((LinearLayout) rootView, ipText, manufactureText, nameText, networkText,
          cameraNoText, passwordText, portText, recordingText, serialText, userNameText, verificationText);
    }
    // Only a break reaches here; the numeric id left in id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
