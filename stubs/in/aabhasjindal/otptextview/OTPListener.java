// Stand-in for OTPTextView (aabhasjindal), interface in.aabhasjindal.otptextview.OTPListener:
// served on JitPack only. Written from the app's callers; only the members they use.
package in.aabhasjindal.otptextview;

/**
 * Told about the code typed into an OtpTextView.
 */
public interface OTPListener {

    /** Every change to the typed code. */
    void onInteractionListener();

    /** All the code's digits are typed. */
    void onOTPComplete(String otp);
}
