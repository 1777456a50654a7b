// Stand-in for Android-DDP (delight-im), class im.delight.android.ddp.Fields: served on JitPack
// only. Written from the app's callers.
package im.delight.android.ddp;

import java.util.HashMap;

/**
 * The fields of a document, by name.
 */
public class Fields extends HashMap<String, Object> {
}
