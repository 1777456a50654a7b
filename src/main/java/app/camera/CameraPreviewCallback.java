/*
 * Hands one camera preview frame at a time to a handler. requestPreview arms a handler and a
 * message code. The next onPreviewFrame sends the frame bytes to that handler, with the resolution
 * width and height as arguments, and then disarms it. Frames that arrive before the next request
 * are only logged.
 */
package app.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CameraPreviewCallback implements Camera.PreviewCallback {

     private static final String TAG = "e";

     private final CameraConfiguration configuration;
     private Handler cameraHandler;
     private int previewMessage;

     CameraPreviewCallback(CameraConfiguration configuration) {
          this.configuration = configuration;
     }

     void requestPreview(Handler handler, int previewMessage) {
          this.cameraHandler = handler;
          this.previewMessage = previewMessage;
     }

     @Override
     public void onPreviewFrame(byte[] data, Camera camera) {
          Point cameraResolution = configuration.getCameraResolution();
          // The field is read once into a local so that the null check and the send both use the
          // same handler.
          Handler handler = cameraHandler;
          if (cameraResolution != null && handler != null) {
               Message message = handler.obtainMessage(previewMessage, cameraResolution.x,
                       cameraResolution.y, data);
               message.sendToTarget();
               // Clearing the handler makes each requestPreview yield at most one frame, so
               // callers must call it again for every frame they want.
               cameraHandler = null;
          } else {
               Log.d(TAG, "Got preview callback, but no handler or resolution available");
          }
     }

}
