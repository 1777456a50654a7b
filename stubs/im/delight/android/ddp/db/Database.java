// Stand-in for Android-DDP (delight-im), interface im.delight.android.ddp.db.Database: served on
// JitPack only. Written from the app's callers.
package im.delight.android.ddp.db;

import im.delight.android.ddp.Fields;

/**
 * The client's copy of the documents the server published; Meteor feeds it every change.
 */
public interface Database {

    Collection getCollection(String name);

    String[] getCollectionNames();

    int count();

    void onDataAdded(String collectionName, String documentId, Fields newValues);

    void onDataChanged(String collectionName, String documentId, Fields updatedValues, String[] removedValues);

    void onDataRemoved(String collectionName, String documentId);
}
