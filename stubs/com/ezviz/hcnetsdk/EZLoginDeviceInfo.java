// Stand-in for the EZVIZ SDK internals shipped with EZOpenSDK, class
// com.ezviz.hcnetsdk.EZLoginDeviceInfo: a LAN device logged in to, with its channels.
package com.ezviz.hcnetsdk;

public class EZLoginDeviceInfo {
    private final int loginId;
    private final int byChanNum;
    private final int byStartChan;
    private final int byIPChanNum;
    private final int byStartDChan;

    public EZLoginDeviceInfo(int loginId, int byChanNum, int byStartChan, int byIPChanNum, int byStartDChan) {
        this.loginId = loginId;
        this.byChanNum = byChanNum;
        this.byStartChan = byStartChan;
        this.byIPChanNum = byIPChanNum;
        this.byStartDChan = byStartDChan;
    }

    public int getLoginId() {
        return loginId;
    }

    public int getByChanNum() {
        return byChanNum;
    }

    public int getByStartChan() {
        return byStartChan;
    }

    public int getByIPChanNum() {
        return byIPChanNum;
    }

    public int getByStartDChan() {
        return byStartDChan;
    }
}
