/*
 * Describes one recorded camera span on a timeline, with a record range and a separate play range,
 * all in epoch milliseconds as toString formats them. The TimelineRecord methods expose the record
 * range in whole seconds and a fixed color. Equality and hashing use only the record range. The
 * Parcelable code writes and reads all four values in one fixed order.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.Format;
import java.util.Arrays;

import timeline.TimelineRecord;

public class CommonCameraRecord implements TimelineRecord, Parcelable {
    private long recordStartTime;
    private long recordEndTime;
    private long playStartTime;
    private long playEndTime;

    /**
     * Copies the record bounds into the play bounds. A new record therefore plays its full span
     * until setPlayStartTime or setPlayEndTime narrows it.
     */
    public CommonCameraRecord(long recordStartTime, long recordEndTime) {
        this.recordStartTime = recordStartTime;
        this.playStartTime = recordStartTime;
        this.recordEndTime = recordEndTime;
        this.playEndTime = recordEndTime;
    }

    @Override
    public long getStartTimeSeconds() {
        // Integer division truncates, so 1,699 ms gives 1 s, and a negative value rounds toward
        // zero.
        return getRecordStartTime() / 1000;
    }

    @Override
    public long getEndTimeSeconds() {
        return getRecordEndTime() / 1000;
    }

    @Override
    public int getRecordColor() {
        // A fully opaque ARGB color, identical for every record.
        return 0xfffd9526;
    }

    public long getPlayEndTime() {
        return playEndTime;
    }

    public long getPlayStartTime() {
        return playStartTime;
    }

    public long getRecordEndTime() {
        return recordEndTime;
    }

    public long getRecordStartTime() {
        return recordStartTime;
    }

    public void setPlayEndTime(long playEndTime) {
        this.playEndTime = playEndTime;
    }

    public void setPlayStartTime(long playStartTime) {
        this.playStartTime = playStartTime;
    }

    public void setRecordEndTime(long recordEndTime) {
        this.recordEndTime = recordEndTime;
    }

    public void setRecordStartTime(long recordStartTime) {
        this.recordStartTime = recordStartTime;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two records with the same record bounds but different play bounds are equal. Sets and
        // maps treat them as one entry.
        if (!(o instanceof CommonCameraRecord)) return false;
        CommonCameraRecord that = (CommonCameraRecord) o;
        return recordStartTime == that.recordStartTime &&
                recordEndTime == that.recordEndTime;
    }

    @Override
    public int hashCode() {
        // Built from the record bounds only. Changing those bounds after the object is placed in a
        // HashSet or HashMap changes this hash and strands the entry.
        return Arrays.hashCode(new Object[]{recordStartTime, recordEndTime});
    }

    @Override
    public String toString() {
        // Uses the default locale and time zone, so the text differs between devices.
        Format df = DateFormat.getDateTimeInstance();
        return "CommonCameraRecord{" +
                "recordStartTime=" + df.format(recordStartTime) +
                ", recordEndTime=" + df.format(recordEndTime) +
                ", playStartTime=" + df.format(playStartTime) +
                ", playEndTime=" + df.format(playEndTime) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is record start, record end, play start, play end. The Parcel constructor must
        // read in exactly this order.
        dest.writeLong(this.recordStartTime);
        dest.writeLong(this.recordEndTime);
        dest.writeLong(this.playStartTime);
        dest.writeLong(this.playEndTime);
    }

    protected CommonCameraRecord(Parcel in) {
        this.recordStartTime = in.readLong();
        this.recordEndTime = in.readLong();
        this.playStartTime = in.readLong();
        this.playEndTime = in.readLong();
    }

    public static final Parcelable.Creator<CommonCameraRecord> CREATOR = new Parcelable.Creator<CommonCameraRecord>() {
        @Override
        public CommonCameraRecord createFromParcel(Parcel source) {
            return new CommonCameraRecord(source);
        }

        @Override
        public CommonCameraRecord[] newArray(int size) {
            return new CommonCameraRecord[size];
        }
    };
}
