// Stand-in for the lorreno (Imou) open-platform cloud's token service, class
// app.videosdk.TokenRefresher: the vendor cloud cannot be reached here. Written from the app's
// caller: a refresh asks CloudSdkManager for a new cloud access token.
package app.videosdk;

import android.content.Context;
import android.util.Log;

public class TokenRefresher {

    public static void refreshToken(Context context) {
        Log.i("TokenRefresher", "lorreno cloud token refresh asked by " + context.getPackageName());
        CloudSdkManager.getInstance().initSdk(context, SdkConstants.APP_ID, SdkConstants.APP_SECRET, "openapi.lorreno.cn:443");
    }
}
