// Stand-in for the Dahua NetSDK (LAN device SDK, vendor jar; package com.company.NetSDK), interface
// CB_fDownLoadPosCallBack: no registry serves it. The progress of a recording download.
package com.company.NetSDK;

public interface CB_fDownLoadPosCallBack {
    void invoke(long downloadHandle, int totalSize, int downloadSize);
}
