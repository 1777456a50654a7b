// Stand-in for Android-DDP (delight-im), interface im.delight.android.ddp.db.Query: served on
// JitPack only. Written from the app's callers.
package im.delight.android.ddp.db;

public interface Query {

    /** Every document that matches. */
    Document[] find();
}
