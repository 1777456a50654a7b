// Stand-in for Android-DDP (delight-im), interface im.delight.android.ddp.db.Collection: served on
// JitPack only. Written from the app's callers.
package im.delight.android.ddp.db;

/**
 * The documents of one collection; as a Query it matches them all.
 */
public interface Collection extends Query {

    Document getDocument(String id);

    String[] getDocumentIds();
}
