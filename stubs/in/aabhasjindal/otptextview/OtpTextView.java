// Stand-in for OTPTextView (aabhasjindal), class in.aabhasjindal.otptextview.OtpTextView: served
// on JitPack only. Written from the app's callers; only the members they use.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a one-time code of six digits. It tells its listener of every change and of the
 * complete code, and shows an error state until it is reset.
 */
public class OtpTextView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final ColorStateList normalColors;
    private OTPListener otpListener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColors = getTextColors();
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (s.length() == LENGTH) otpListener.onOTPComplete(s.toString());
            }
        });
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public String getOTP() {
        return String.valueOf(getText());
    }

    public void showError() {
        setTextColor(Color.RED);
    }

    public void resetState() {
        setTextColor(normalColors);
    }
}
