/*
 * Holds one reading with two integers, a time string and a numeric timestamp, and can be passed
 * between components as a Parcelable. Equality and hashing use only mcu_c and code, so readings
 * that differ only in mcu_time or ts are treated as the same value.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class McuInfo implements Parcelable {
    private int mcu_c;
    private String mcu_time;
    private long ts;
    private int code;

    public McuInfo() {
    }

    public int getMcu_c() {
        return mcu_c;
    }

    public void setMcu_c(int mcu_c) {
        this.mcu_c = mcu_c;
    }

    public String getMcu_time() {
        return mcu_time;
    }

    public void setMcu_time(String mcu_time) {
        this.mcu_time = mcu_time;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns this so calls can be chained, for example new McuInfo().setCode(3). The other
     * setters return void.
     */
    public McuInfo setCode(int code) {
        this.code = code;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mcu_c);
        dest.writeString(this.mcu_time);
        dest.writeLong(this.ts);
        dest.writeInt(this.code);
    }

    protected McuInfo(Parcel in) {
        this.mcu_c = in.readInt();
        this.mcu_time = in.readString();
        this.ts = in.readLong();
        this.code = in.readInt();
    }

    public static final Creator<McuInfo> CREATOR = new Creator<McuInfo>() {
        @Override
        public McuInfo createFromParcel(Parcel source) {
            return new McuInfo(source);
        }

        @Override
        public McuInfo[] newArray(int size) {
            return new McuInfo[size];
        }
    };

    @Override
    public String toString() {
        return "McuInfo{" +
                "mcu_c=" + mcu_c +
                ", mcu_time='" + mcu_time + '\'' +
                ", ts=" + ts +
                ", code=" + code +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        McuInfo mcuInfo = (McuInfo) o;

        if (mcu_c != mcuInfo.mcu_c) return false;
        return code == mcuInfo.code;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, which keeps equal objects on equal hashes. For
        // example, mcu_c=2 and code=5 give 31*2+5 = 67.
        int result = mcu_c;
        result = 31 * result + code;
        return result;
    }
}
