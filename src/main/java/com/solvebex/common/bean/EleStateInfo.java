/*
 * Carries a single state code between screens as a Parcelable. Within this class, state is set
 * only by the Parcel constructor; there is no setter.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The elevator's overall state code from the live data (1000 normal, 1001 offline, 1002 fault,
 * 1003 maintenance ...; see ElevatorTypeMapper).
 */
public class EleStateInfo implements Parcelable {
    /**
     * Zero on an object made by the no-argument constructor, which matches none of the codes
     * listed above.
     */
    private int state;

    public EleStateInfo() {
    }

    protected EleStateInfo(Parcel in) {
        // Reads the one int that writeToParcel writes; both methods must change together.
        state = in.readInt();
    }

    public int getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EleStateInfo> CREATOR = new Creator<EleStateInfo>() {
        @Override
        public EleStateInfo createFromParcel(Parcel source) {
            return new EleStateInfo(source);
        }

        @Override
        public EleStateInfo[] newArray(int size) {
            return new EleStateInfo[size];
        }
    };
}
