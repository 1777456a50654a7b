// Stand-in for the EZVIZ SDK internals shipped with EZOpenSDK, class com.ezviz.hcnetsdk.EZHCNetSDK:
// the holder of the Hikvision network SDK.
package com.ezviz.hcnetsdk;

import com.hikvision.netsdk.HCNetSDK;

public class EZHCNetSDK {
    private static final EZHCNetSDK INSTANCE = new EZHCNetSDK();

    public static EZHCNetSDK getInstance() {
        return INSTANCE;
    }

    public HCNetSDK getHCNetSDK() {
        return HCNetSDK.getInstance();
    }
}
