/*
 * Extends EzvizRecord with a link to one CommonCameraRecord. Every constructor passes its argument
 * straight to the matching superclass constructor, and the link stays null until
 * setCommonCameraRecord is called.
 */
package com.solvebex.lcc.bean;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

import model.EzvizRecord;

public class AdaptableEzvizRecord extends EzvizRecord {

    private CommonCameraRecord commonCameraRecord;

    public CommonCameraRecord getCommonCameraRecord() {
        return commonCameraRecord;
    }

    public void setCommonCameraRecord(CommonCameraRecord commonCameraRecord) {
        this.commonCameraRecord = commonCameraRecord;
    }

    public AdaptableEzvizRecord(EZDeviceRecordFile source) {
        super(source);
    }

    public AdaptableEzvizRecord(EZCloudRecordFile source) {
        super(source);
    }

    /**
     * Builds a record from two Calendar bounds instead of from a device or cloud record file.
     */
    public AdaptableEzvizRecord(Calendar startTime, Calendar endTime) {
        super(startTime, endTime);
    }
}
