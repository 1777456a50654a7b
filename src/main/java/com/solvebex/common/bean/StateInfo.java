/*
 * Carries an int state, which starts at 0, and a long ts. It parcels both values and bases
 * equality and hashing on state alone.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StateInfo implements Parcelable {
    private int state = 0;
    private long ts;

    @Override
    public int describeContents() {
        return 0;
    }

    public StateInfo() {
    }

    public int getState() {
        return state;
    }

    public long getTs() {
        return ts;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Prints both values, so two objects that are equal can still print differently.
     */
    @Override
    public String toString() {
        return "StateInfo{" +
                "state=" + state +
                ", ts=" + ts +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // State goes first and ts second; the Parcel constructor reads them back in that order.
        dest.writeInt(this.state);
        dest.writeLong(this.ts);
    }

    protected StateInfo(Parcel in) {
        this.state = in.readInt();
        this.ts = in.readLong();
    }

    public static final Creator<StateInfo> CREATOR = new Creator<StateInfo>() {
        @Override
        public StateInfo createFromParcel(Parcel source) {
            return new StateInfo(source);
        }

        @Override
        public StateInfo[] newArray(int size) {
            return new StateInfo[size];
        }
    };

    /**
     * Only state is compared and ts is ignored, so two objects with state 3 and different ts
     * values are equal. Because of the getClass check, an instance of a subclass is never equal to
     * a plain StateInfo.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StateInfo stateInfo = (StateInfo) obj;
        return state == stateInfo.state;
    }

    @Override
    public int hashCode() {
        return state;
    }
}
