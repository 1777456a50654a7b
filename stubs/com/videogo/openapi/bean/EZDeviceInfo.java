// Stand-in for the EZVIZ Open SDK (vendor cloud), class com.videogo.openapi.bean.EZDeviceInfo: the
// cloud's record of a device, as EZOpenSDK.getDeviceInfo answers it; only the members the app uses.
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

public class EZDeviceInfo {
    private final EZConstants.EZTalkbackCapability talk;

    public EZDeviceInfo(EZConstants.EZTalkbackCapability talk) {
        this.talk = talk;
    }

    public EZConstants.EZTalkbackCapability isSupportTalk() {
        return talk;
    }
}
