// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback): a vendor voice/video call service.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
