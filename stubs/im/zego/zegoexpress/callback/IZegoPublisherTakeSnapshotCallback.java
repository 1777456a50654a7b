// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback): a vendor voice/video call service.
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

public interface IZegoPublisherTakeSnapshotCallback {
    void onPublisherTakeSnapshotResult(int errorCode, Bitmap image);
}
