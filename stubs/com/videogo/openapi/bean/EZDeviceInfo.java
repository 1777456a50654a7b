// Stand-in for the EZVIZ Open SDK (vendor cloud and player), class
// com.videogo.openapi.bean.EZDeviceInfo: no registry serves it. What the cloud knows of a device.
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

public class EZDeviceInfo {
    private EZConstants.EZTalkbackCapability supportTalk = EZConstants.EZTalkbackCapability.TalkbackUnSupport;

    public EZConstants.EZTalkbackCapability isSupportTalk() {
        return supportTalk;
    }
}
