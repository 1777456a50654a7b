// Stand-in for Android-DDP (delight-im), interface im.delight.android.ddp.ResultListener: served
// on JitPack only. Written from the app's callers.
package im.delight.android.ddp;

/**
 * The answer to a method call: its result as JSON, or the server's error.
 */
public interface ResultListener {

    void onSuccess(String result);

    void onError(String error, String reason, String details);
}
