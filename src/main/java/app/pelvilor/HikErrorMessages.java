/*
 * Looks up the HCNetSDK message text for a numeric error code, which is handed to the SDK inside
 * an INT_PTR.
 */
package app.pelvilor;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.INT_PTR;

public class HikErrorMessages {
    public static String getErrorMessage(int errorCode) {
        INT_PTR intPtr = new INT_PTR();
        intPtr.iValue = errorCode;
        return HCNetSDK.getInstance().NET_DVR_GetErrorMsg(intPtr);
    }
}
