// Stand-in for Android-DDP (delight-im), interface im.delight.android.ddp.MeteorCallback: served
// on JitPack only. Written from the app's callers.
package im.delight.android.ddp;

/**
 * Told, on the main thread, of the connection and of the documents the server sends.
 */
public interface MeteorCallback {

    void onConnect(boolean signedInAutomatically);

    void onDisconnect();

    void onException(Exception e);

    void onDataAdded(String collectionName, String documentID, String newValuesJson);

    void onDataChanged(String collectionName, String documentID, String updatedValuesJson, String removedValuesJson);

    void onDataRemoved(String collectionName, String documentID);
}
