package app.videosdk;

/**
 * The app's keys at the camera cloud's open platform (lorreno LCOpenSDK and its open API).
 */
public class SdkConstants {
    public static final String APP_ID = "YOUR_LORRENO_APP_ID";
    public static final String APP_SECRET = "YOUR_LORRENO_APP_SECRET";
}
