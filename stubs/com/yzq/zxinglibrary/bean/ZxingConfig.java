// Stand-in for yzq's zxing-library (JitPack only), class com.yzq.zxinglibrary.bean.ZxingConfig: the
// scanner settings a screen hands to CaptureActivity as the Serializable extra "zxingConfig".
// Written from the app's callers; only the members they use.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    /** Also read one-dimensional bar codes, not only QR codes. */
    private boolean decodeBarCode = true;
    /** Look for the code in the whole camera frame, not only in the frame's centre square. */
    private boolean fullScreenScan = true;

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
