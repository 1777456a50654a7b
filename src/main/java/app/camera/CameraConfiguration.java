package app.camera;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * The preview size of the open camera: the width and height of the frames CameraPreviewCallback
 * hands on.
 */
final class CameraConfiguration {

    private Point cameraResolution;

    void initFromCameraParameters(Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }
}
