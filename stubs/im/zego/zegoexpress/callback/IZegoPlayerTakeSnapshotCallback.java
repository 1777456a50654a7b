// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback): a vendor voice/video call service.
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

public interface IZegoPlayerTakeSnapshotCallback {
    void onPlayerTakeSnapshotResult(int errorCode, Bitmap image);
}
