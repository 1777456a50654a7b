// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.ZegoExpressEngine): a vendor voice/video call
// service. No media flows here. The engine keeps the room it joined, the stream it publishes, the
// streams it plays and the state of the phone's camera and microphone, and lists every call made to
// it (getCalls). It answers a room log-in with LOGINED and a snapshot with a blank frame, on the main
// thread as the SDK does; remote users' streams reach the app through getEventHandler().
package im.zego.zegoexpress;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;

    private final ZegoEngineProfile profile;
    private final IZegoEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> calls = new ArrayList<>();
    private final Map<String, ZegoCanvas> playingStreams = new LinkedHashMap<>();
    private String roomID;
    private ZegoUser user;
    private String publishingStreamID;
    private ZegoCanvas previewCanvas;
    private boolean cameraEnabled = true;
    private boolean audioMuted;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        this.profile = profile;
        this.handler = handler;
    }

    /** One engine at a time: a second call returns the engine already made. */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(profile, handler);
            engine.record("createEngine " + profile.appID);
        }
        return engine;
    }

    /** Null before createEngine and after destroyEngine. */
    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        engine = null;
        if (callback != null) {
            callback.onDestroyCompletion();
        }
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        record("loginRoom " + roomID + " " + user.userID);
        this.roomID = roomID;
        this.user = user;
        main.post(() -> handler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject()));
    }

    /** Leaving the room also ends publishing and playing. */
    public void logoutRoom() {
        record("logoutRoom " + roomID);
        String left = roomID;
        roomID = null;
        publishingStreamID = null;
        playingStreams.clear();
        if (left != null) {
            main.post(() -> handler.onRoomStateChanged(left, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject()));
        }
    }

    public void startPreview(ZegoCanvas canvas) {
        record("startPreview");
        previewCanvas = canvas;
    }

    public void stopPreview() {
        record("stopPreview");
        previewCanvas = null;
    }

    public void startPublishingStream(String streamID) {
        record("startPublishingStream " + streamID);
        publishingStreamID = streamID;
    }

    public void stopPublishingStream() {
        record("stopPublishingStream " + publishingStreamID);
        publishingStreamID = null;
    }

    public void enableCamera(boolean enable) {
        record("enableCamera " + enable);
        cameraEnabled = enable;
    }

    public void mutePublishStreamAudio(boolean mute) {
        record("mutePublishStreamAudio " + mute);
        audioMuted = mute;
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        record("startPlayingStream " + streamID);
        playingStreams.put(streamID, canvas);
    }

    public void stopPlayingStream(String streamID) {
        record("stopPlayingStream " + streamID);
        playingStreams.remove(streamID);
    }

    /** A blank frame while the camera is on and a stream is published, error 1 otherwise. */
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback) {
        record("takePublishStreamSnapshot");
        boolean ok = publishingStreamID != null && cameraEnabled;
        main.post(() -> callback.onPublisherTakeSnapshotResult(ok ? 0 : 1, ok ? frame() : null));
    }

    /** A blank frame of a stream being played, error 1 for any other stream. */
    public void takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback callback) {
        record("takePlayStreamSnapshot " + streamID);
        boolean ok = playingStreams.containsKey(streamID);
        main.post(() -> callback.onPlayerTakeSnapshotResult(ok ? 0 : 1, ok ? frame() : null));
    }

    public String getRoomID() {
        return roomID;
    }

    public ZegoUser getUser() {
        return user;
    }

    public ZegoEngineProfile getProfile() {
        return profile;
    }

    public String getPublishingStreamID() {
        return publishingStreamID;
    }

    public boolean isPreviewing() {
        return previewCanvas != null;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public Map<String, ZegoCanvas> getPlayingStreams() {
        return playingStreams;
    }

    /** What the app asked of the engine, in order. */
    public List<String> getCalls() {
        return calls;
    }

    /** The app's handler, through which the room's users and streams are reported. */
    public IZegoEventHandler getEventHandler() {
        return handler;
    }

    private void record(String call) {
        calls.add(call);
        android.util.Log.i("ZegoExpressEngine", call);
    }

    private static Bitmap frame() {
        return Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
    }
}
