/*
 * Maps speech recognizer error codes to string resources, so callers can test a code and then show
 * its text.
 */
package helper;

import android.content.Context;

import com.solvebex.elevator.R;

/**
 * Localized texts for the speech recognizer's common error codes.
 */
public class SpeechErrorHelper {
    private static final int NO_SPEECH = 10118;
    private static final int NO_NETWORK = 20001;
    private static final int NETWORK_TIMEOUT = 20002;
    private static final int NETWORK_ERROR = 20003;

    /**
     * True only for the four named codes. Other codes still get the generic text from
     * describeError.
     */
    public static boolean isKnownError(int code) {
        return code == NO_SPEECH || code == NO_NETWORK || code == NETWORK_TIMEOUT || code == NETWORK_ERROR;
    }

    public static String describeError(Context context, int code) {
        switch (code) {
            case NO_SPEECH:
                return context.getString(R.string.tip_voiceerr_nospeak);
            case NO_NETWORK:
                return context.getString(R.string.tip_voiceerr_nonet);
            case NETWORK_TIMEOUT:
            // Both network-failure codes share one message.
            case NETWORK_ERROR:
                return context.getString(R.string.tip_voiceerr_net_e);
            // Any unlisted code, including 0, falls to the unknown-error text rather than failing.
            default:
                return context.getString(R.string.tip_voiceerr_unknow);
        }
    }
}
