/*
 * Gives the EZOpenSDK singleton an access token, reusing the one cached in the "ez_media_setting"
 * shared preferences while its stored expiry lies in the future, and otherwise fetching a new one
 * over HTTP. fetchAccessToken wraps loadToken in a Completable. loadToken asks isTokenExpired and,
 * when the token has expired, blocks on obtainToken, whose Single runs requestToken to post the
 * key and secret and parse the JSON reply. The new token and its expiry are stored under the keys
 * isTokenExpired reads, and clearSettings empties that file.
 */
package app.pelvilor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.a;
import com.videogo.openapi.EZOpenSDK;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import http.HttpClientProvider;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AccessTokenManager {


    /**
     * Returns a completable built by `Completable.create` that runs `loadToken` off the calling thread via
     * `Schedulers.io()` and delivers on `AndroidSchedulers.mainThread()`.
     */
    public static Completable fetchAccessToken(Context context) {
        try {
            int sdkVersion = a.a;
            int logLevelFatal = Logger.logLevelFatal;
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                }
            }, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Completable.create runs loadToken again on every subscription, so each subscriber
        // re-reads the preferences and may start its own token request.
        return Completable.create((emitter) -> {
            loadToken(context, emitter);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void loadToken(Context context, CompletableEmitter emitter) {
        String appKey = "YOUR_APP_KEY";

        SharedPreferences sp = context.getSharedPreferences("ez_media_setting", Context.MODE_PRIVATE);
        // Read before the expiry check but used only in the else branch, where isTokenExpired has
        // just found it non-empty and unexpired.
        String accessToken = sp.getString("key_access_token", "");
        if (isTokenExpired(context)) {
            String appSecret = "YOUR_APP_SECRET";
            // `obtainToken(...).blockingGet()` is called inside the emitter body. If `requestToken` throws,
            // nothing is written and `onComplete` is never reached.
            Pair<String, Long> tokenPair = obtainToken(appKey, appSecret).blockingGet();
            EZOpenSDK.getInstance().setAccessToken(tokenPair.first);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following isTokenExpired call already sees the new token and
            // expiry.
            sp.edit()
                    .putString("key_access_token", tokenPair.first)
                    .putLong("key_access_token_expire", tokenPair.second)
                    .apply();
        } else {
            EZOpenSDK.getInstance().setAccessToken(accessToken);
        }
        // Both branches reach this call; an exception thrown earlier in the method is caught by
        // Completable.create and delivered to the subscriber as an error instead.
        emitter.onComplete();
    }

    /**
     * An empty or missing token always counts as expired. A missing expiry defaults to 0, which is
     * always in the past.
     */
    private static boolean isTokenExpired(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ez_media_setting", Context.MODE_PRIVATE);
        String accessToken = sp.getString("key_access_token", "");
        // Example: with expire at 1000 and the clock at 1000, the >= comparison already reports
        // the token as expired.
        long expire = sp.getLong("key_access_token_expire", 0L);
        // `expire` is the absolute expiry time sent by the server
        return TextUtils.isEmpty(accessToken) || System.currentTimeMillis() >= expire;
    }

    /**
     * loadToken consumes this Single with blockingGet, which holds the io thread until the pair
     * arrives or throws the failure, so the main-thread observeOn does not change who receives the
     * result.
     */
    private static Single<Pair<String, Long>> obtainToken(String appKey, String appSecret) {
        return Single.<Pair<String, Long>>create((callback) -> {
            requestToken(appKey, appSecret, callback);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Every failure path throws rather than calling onError; Single.create catches the exception,
     * including an IOException from the network call, and turns it into the Single's error.
     */
    private static void requestToken(String appKey, String appSecret, SingleEmitter<Pair<String, Long>> callback) throws IOException {
        String requestBody = "appKey=" + appKey + "&appSecret=" + appSecret;
        Request request = new Request.Builder().url("https://open.ys7.com/api/lapp/token/get").post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), requestBody)).build();
        OkHttpClient httpClient = HttpClientProvider.getInstance().getClient();
        Response response = httpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body == null) {
                throw new NullPointerException("ResponseBody is null");
            } else {
                String bodyString = body.string();
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(bodyString).getAsJsonObject();
                // The code field is read as a string, so both a JSON number 200 and the string
                // "200" pass the equals check.
                String code = jsonObject.get("code").getAsString();
                if (code.equals("200")) {
                    String accessToken = jsonObject.getAsJsonObject("data").get("accessToken").getAsString();
                    long expireTime = jsonObject.getAsJsonObject("data").get("expireTime").getAsLong();
                    callback.onSuccess(new Pair<>(accessToken, expireTime));
                } else {
                    throw new IllegalStateException("response code is not 200");
                }
            }
        } else {
            // isSuccessful is true only for HTTP statuses 200 to 299; for any other status the
            // response is closed before throwing.
            response.close();
            throw new IllegalStateException("response is not successful");
        }
    }

    /**
     * Clears every key in ez_media_setting, not only the token pair, so the next fetchAccessToken
     * finds no token and requests a new one.
     */
    public static void clearSettings(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ez_media_setting", Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

}
