// Stand-in for Android-DDP (delight-im), class im.delight.android.ddp.MeteorSingleton: served on
// JitPack only. Written from the app's callers.
package im.delight.android.ddp;

import android.content.Context;

import im.delight.android.ddp.db.Database;

/**
 * The one client of the app.
 */
public class MeteorSingleton extends Meteor {
    private static MeteorSingleton mInstance;

    private MeteorSingleton(Context context, String serverUri, Database database) {
        super(context, serverUri, database);
    }

    public static synchronized MeteorSingleton createInstance(Context context, String serverUri, Database database) {
        if (mInstance != null) {
            throw new IllegalStateException("An instance has already been created");
        }
        mInstance = new MeteorSingleton(context, serverUri, database);
        return mInstance;
    }

    public static synchronized MeteorSingleton getInstance() {
        if (mInstance == null) {
            throw new IllegalStateException("Please call createInstance first");
        }
        return mInstance;
    }

    public static synchronized boolean hasInstance() {
        return mInstance != null;
    }
}
