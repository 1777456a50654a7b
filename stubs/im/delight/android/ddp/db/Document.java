// Stand-in for Android-DDP (delight-im), interface im.delight.android.ddp.db.Document: served on
// JitPack only. Written from the app's callers.
package im.delight.android.ddp.db;

public interface Document {

    String getId();

    Object getField(String name);

    String[] getFieldNames();

    int count();
}
