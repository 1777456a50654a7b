/*
 * Adds a recording's id, file length, channel and type to the shared camera record times, with
 * getters and setters from Lombok. Parceling writes the superclass fields first, then these four
 * in a fixed order, and the Parcel constructor reads them back in the same order.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LcCameraRecord extends CommonCameraRecord {
    private String recordId;
    private int fileLength;
    private String channelID;
    private String type;

    /**
     * Only the time range is set here; the other fields stay null or 0 until their setters are
     * called.
     */
    public LcCameraRecord(long recordStartTime, long recordEndTime) {
        super(recordStartTime, recordEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.recordId);
        dest.writeInt(this.fileLength);
        dest.writeString(this.channelID);
        dest.writeString(this.type);
    }

    protected LcCameraRecord(Parcel in) {
        // The superclass fields come first in the parcel, so they must be read before the four
        // fields of this class.
        super(in);
        this.recordId = in.readString();
        this.fileLength = in.readInt();
        this.channelID = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<LcCameraRecord> CREATOR = new Parcelable.Creator<LcCameraRecord>() {
        @Override
        public LcCameraRecord createFromParcel(Parcel source) {
            return new LcCameraRecord(source);
        }

        @Override
        public LcCameraRecord[] newArray(int size) {
            return new LcCameraRecord[size];
        }
    };
}
