// Stand-in for the AMap 3D map SDK (native map engine), class com.amap.api.maps.MapsInitializer:
// the served jars need native libraries that do not run here. Written from the app's callers;
// only the members they use. It keeps the privacy answers and refuses to start the map SDK
// before both were given, as the SDK does.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static void initialize(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("AMap privacy policy not shown and agreed before initialize");
        }
    }
}
