package model;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

/**
 * A recording an EZVIZ player can play: a file on the device (type 1), a file in the cloud (type
 * 2) or a time range of the device's recordings (type 3).
 */
public class EzvizRecord {
    private EZDeviceRecordFile deviceRecord;
    private EZCloudRecordFile cloudRecord;
    private final Calendar recordStartTime;
    private final Calendar recordEndTime;
    private final int recordType;

    public EzvizRecord(EZDeviceRecordFile deviceRecord) {
        this.deviceRecord = deviceRecord;
        recordStartTime = deviceRecord == null ? null : deviceRecord.getStartTime();
        recordEndTime = deviceRecord == null ? null : deviceRecord.getStopTime();
        recordType = 1;
    }

    public EzvizRecord(EZCloudRecordFile cloudRecord) {
        this.cloudRecord = cloudRecord;
        recordStartTime = cloudRecord == null ? null : cloudRecord.getStartTime();
        recordEndTime = cloudRecord == null ? null : cloudRecord.getStopTime();
        recordType = 2;
    }

    public EzvizRecord(Calendar startTime, Calendar endTime) {
        recordStartTime = startTime;
        recordEndTime = endTime;
        recordType = 3;
    }

    public EZDeviceRecordFile getDeviceRecord() {
        return deviceRecord;
    }

    public EZCloudRecordFile getCloudRecord() {
        return cloudRecord;
    }

    public Calendar getRecordStartTime() {
        return recordStartTime;
    }

    public Calendar getRecordEndTime() {
        return recordEndTime;
    }

    public int getRecordType() {
        return recordType;
    }

    /** True when there is nothing to play: no file, or no start or end time. */
    public boolean isNullRecord() {
        return recordStartTime == null || recordEndTime == null;
    }
}
