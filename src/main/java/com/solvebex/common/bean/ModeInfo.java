/*
 * Stores an integer mode with a timestamp and travels between components as a Parcelable. Equality
 * and hashing depend on mode alone, so readings that differ only in ts compare equal.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModeInfo implements Parcelable {
    /**
     * Starts at -1, so an instance whose mode was never set or sent can be told apart from mode 0.
     * Gson keeps this value when the key is absent because it builds through the no-arg
     * constructor.
     */
    private int mode = -1;
    private long ts;

    public ModeInfo() {
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mode);
        dest.writeLong(this.ts);
    }

    protected ModeInfo(Parcel in) {
        this.mode = in.readInt();
        this.ts = in.readLong();
    }

    public static final Creator<ModeInfo> CREATOR = new Creator<ModeInfo>() {
        @Override
        public ModeInfo createFromParcel(Parcel source) {
            return new ModeInfo(source);
        }

        @Override
        public ModeInfo[] newArray(int size) {
            return new ModeInfo[size];
        }
    };

    @Override
    public String toString() {
        return "ModeInfo{" +
                "mode=" + mode +
                ", ts=" + ts +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModeInfo modeInfo = (ModeInfo) o;

        return mode == modeInfo.mode;
    }

    @Override
    public int hashCode() {
        // The mode value itself serves as the hash, consistent with equals.
        return mode;
    }
}
