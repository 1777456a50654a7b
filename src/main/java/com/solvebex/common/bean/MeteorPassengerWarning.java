/*
 * Records one warning event: whether it is active, the floor name, the warning time, a type code
 * from the constants below, and a timestamp. Gson reads "active" as an integer through
 * ActiveAdapter. Parcelable writes the five fields in one order that the Parcel constructor reads
 * back. equals and hashCode ignore ts, so the same warning reported again with a new ts compares
 * equal.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class MeteorPassengerWarning implements Parcelable {
    /**
     * 电动车预警
     */
    public static final int WARN_TYPE_BIKE = 1;
    /**
     * 乘客被困
     */
    public static final int WARN_TYPE_TRAPPED = 2;
    /**
     * 开门再关
     */
    public static final int WARN_TYPE_DOOR_REOPEN = 3;
    /**
     * 厅门大梯门闭锁
     */
    public static final int WARN_TYPE_DOOR_BLOCKING = 4;
    // 乘客昏厥预警
    public static final int WARN_TYPE_FAINT = 6;
    // 按钮调用异常
    public static final int WARN_TYPE_CALL_BUTTON = 7;

    public static final Creator<MeteorPassengerWarning> CREATOR = new Creator<MeteorPassengerWarning>() {
        @Override
        public MeteorPassengerWarning createFromParcel(Parcel source) {
            return new MeteorPassengerWarning(source);
        }

        @Override
        public MeteorPassengerWarning[] newArray(int size) {
            return new MeteorPassengerWarning[size];
        }
    };
    /**
     * The JSON carries this flag as a number, so this adapter converts it instead of the default
     * boolean handling.
     */
    @JsonAdapter(ActiveAdapter.class)
    private boolean active;
    private String floorName;
    private long warnTime;
    private int warnType;
    private long ts;

    public MeteorPassengerWarning() {
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public long getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(long warnTime) {
        this.warnTime = warnTime;
    }

    public int getWarnType() {
        return warnType;
    }

    public void setWarnType(int warnType) {
        this.warnType = warnType;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public long getTs() {
        return ts;
    }

    @Override
    public String toString() {
        return "MeteorPassengerWarning{" +
                "active=" + active +
                ", floorName='" + floorName + '\'' +
                ", warnTime=" + warnTime +
                ", warnType=" + warnType +
                ", ts=" + ts +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.floorName);
        dest.writeLong(this.warnTime);
        dest.writeInt(this.warnType);
        dest.writeLong(this.ts);
    }

    protected MeteorPassengerWarning(Parcel in) {
        this.active = in.readByte() != 0;
        this.floorName = in.readString();
        this.warnTime = in.readLong();
        this.warnType = in.readInt();
        this.ts = in.readLong();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MeteorPassengerWarning)) return false;

        MeteorPassengerWarning that = (MeteorPassengerWarning) o;

        if (active != that.active) return false;
        if (warnTime != that.warnTime) return false;
        if (warnType != that.warnType) return false;
        // Null-safe comparison: both floorName values null counts as equal, and only one null
        // counts as unequal.
        return floorName != null ? floorName.equals(that.floorName) : that.floorName == null;

    }

    @Override
    public int hashCode() {
        int result = (active ? 1 : 0);
        result = 31 * result + (floorName != null ? floorName.hashCode() : 0);
        // Folds the 64-bit time into 32 bits by XOR-ing its high half into its low half. For
        // example, warnTime = 2^32 + 5 gives (2^32+5) ^ 1 = 2^32 + 4, which casts to 4.
        result = 31 * result + (int) (warnTime ^ (warnTime >>> 32));
        result = 31 * result + warnType;
        return result;
    }

    /**
     * Maps the JSON integer 1/0 to a boolean.
     */
    public static class ActiveAdapter extends TypeAdapter<Boolean> {

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            // Writes the flag back as the number 1 or 0, matching the form read() expects.
            out.value(value ? 1L : 0L);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            // Only the number 1 maps to true, and 0 or any other integer maps to false. A JSON
            // true or false literal is not a number, so nextInt throws instead of converting it.
            return 1 == in.nextInt();
        }
    }
}
