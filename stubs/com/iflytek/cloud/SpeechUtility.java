// Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechUtility): a vendor speech engine that no
// registry serves. Written from the app's callers; only the members they use.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

/** The engine's session with the speech cloud: kept from createUtility until destroy. */
public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** params: "appid=..." as the vendor issued it. */
    public static SpeechUtility createUtility(Context context, String params) {
        Log.i("SpeechUtility", "createUtility " + params);
        utility = new SpeechUtility(params);
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    public boolean destroy() {
        Log.i("SpeechUtility", "destroy " + params);
        if (utility == this) utility = null;
        return true;
    }
}
