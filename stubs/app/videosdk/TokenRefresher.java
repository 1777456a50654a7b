// Stand-in for the lorreno (Imou) open-platform cloud's token service, class
// app.videosdk.TokenRefresher: the vendor cloud cannot be reached here. A plain stand-in written
// from the app's caller: it logs that a token refresh was asked and fetches none.
package app.videosdk;

import android.content.Context;
import android.util.Log;

public class TokenRefresher {

    public static void refreshToken(Context context) {
        Log.i("TokenRefresher", "lorreno cloud token refresh asked by " + context.getPackageName());
    }
}
