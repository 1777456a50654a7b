package api;

import android.content.Context;

/**
 * A server answer whose code is not 100, with the text to show for it.
 */
public class ApiException extends Exception {

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    /**
     * The text is the string resource msg_api_code_CODE; a code without one shows as its number.
     */
    public ApiException(int code, Context context) {
        this(code, messageOf(code, context));
    }

    private static String messageOf(int code, Context context) {
        int id = context.getResources().getIdentifier("msg_api_code_" + code, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : String.valueOf(code);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
