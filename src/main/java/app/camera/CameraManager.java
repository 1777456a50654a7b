/*
 * Owns the camera from openDriver to closeDriver. Opening reads the preview size into the shared
 * configuration, binds the preview to the surface and starts it. requestPreviewFrame arms a
 * one-shot callback, so each call delivers at most one frame to the given handler, and does
 * nothing while the camera is closed. closeDriver clears the callback before stopping and
 * releasing, then nulls the field so later requests are ignored.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the camera for the scanner and hands it one preview frame per requestPreviewFrame call
 * (through CameraPreviewCallback).
 */
public final class CameraManager {

    private final CameraConfiguration configuration = new CameraConfiguration();
    private final CameraPreviewCallback previewCallback = new CameraPreviewCallback(configuration);
    private Camera camera;

    public void openDriver(SurfaceHolder holder) throws IOException {
        // Camera.open returns null on a device without a back-facing camera, which is reported as
        // IOException.
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("No camera");
        }
        configuration.initFromCameraParameters(camera);
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null) {
            previewCallback.requestPreview(handler, message);
            // The handler and message are stored on the callback before arming it, so the frame
            // goes to the latest requester.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
