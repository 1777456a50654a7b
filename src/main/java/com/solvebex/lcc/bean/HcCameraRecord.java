/*
 * Turns a Hikvision NetSDK record-file search result into a CommonCameraRecord. It converts the
 * SDK's start and stop date structs into epoch milliseconds for both the record range and the play
 * range. The SDK struct is kept as it is. For parceling, it is written as a JSON string after the
 * superclass fields.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.hikvision.netsdk.NET_DVR_FINDDATA_V30;

import java.util.Calendar;

public class HcCameraRecord extends CommonCameraRecord {

    private NET_DVR_FINDDATA_V30 recordFile;

    public HcCameraRecord(NET_DVR_FINDDATA_V30 recordFile) {
        // Zeros only satisfy the superclass constructor; all four times are set from the struct
        // below.
        super(0L, 0L);
        this.recordFile = recordFile;
        Calendar calendar = Calendar.getInstance();
        // The SDK month is 1-based while Calendar months are 0-based, so dwMonth 3 becomes 2,
        // which is March. The fields are read in the device's default time zone.
        calendar.set(recordFile.struStartTime.dwYear, recordFile.struStartTime.dwMonth - 1,
                recordFile.struStartTime.dwDay, recordFile.struStartTime.dwHour,
                recordFile.struStartTime.dwMinute, recordFile.struStartTime.dwSecond);
        // getInstance starts from the current time, so without this the leftover milliseconds, up
        // to 999, would be added to the time.
        calendar.set(Calendar.MILLISECOND, 0);
        setRecordStartTime(calendar.getTimeInMillis());
        // Playback starts out covering the whole recorded span.
        setPlayStartTime(calendar.getTimeInMillis());
        // A fresh instance keeps the start values from affecting the stop time.
        calendar = Calendar.getInstance();
        calendar.set(recordFile.struStopTime.dwYear, recordFile.struStopTime.dwMonth - 1,
                recordFile.struStopTime.dwDay, recordFile.struStopTime.dwHour,
                recordFile.struStopTime.dwMinute, recordFile.struStopTime.dwSecond);
        calendar.set(Calendar.MILLISECOND, 0);
        setRecordEndTime(calendar.getTimeInMillis());
        setPlayEndTime(calendar.getTimeInMillis());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public NET_DVR_FINDDATA_V30 getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(NET_DVR_FINDDATA_V30 recordFile) {
        this.recordFile = recordFile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The SDK struct is not Parcelable, so it is sent as JSON. It must follow the superclass
        // fields to match the read order in the Parcel constructor.
        dest.writeString(new Gson().toJson(this.recordFile));
    }

    protected HcCameraRecord(Parcel in) {
        super(in);
        // Gson rebuilds the struct from the string written last by writeToParcel.
        this.recordFile = new Gson().fromJson(in.readString(), NET_DVR_FINDDATA_V30.class);
    }

    public static final Parcelable.Creator<HcCameraRecord> CREATOR = new Parcelable.Creator<HcCameraRecord>() {
        @Override
        public HcCameraRecord createFromParcel(Parcel source) {
            return new HcCameraRecord(source);
        }

        @Override
        public HcCameraRecord[] newArray(int size) {
            return new HcCameraRecord[size];
        }
    };
}
