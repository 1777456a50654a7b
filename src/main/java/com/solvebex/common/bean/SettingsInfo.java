/*
 * Holds two boolean setting flags and parcels them as one byte each, 1 for true and 0 for false,
 * in a fixed order that reading must follow.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsInfo implements Parcelable {
    private boolean is_auto_start_onboot;
    private boolean is_fullscreen;

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isIs_auto_start_onboot() {
        return is_auto_start_onboot;
    }

    public boolean isIs_fullscreen() {
        return is_fullscreen;
    }

    public void setIs_auto_start_onboot(boolean is_auto_start_onboot) {
        this.is_auto_start_onboot = is_auto_start_onboot;
    }

    public void setIs_fullscreen(boolean is_fullscreen) {
        this.is_fullscreen = is_fullscreen;
    }

    /**
     * Both flags start as false until they are set.
     */
    public SettingsInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean write here, so each flag goes out as a byte. The constructor reads
        // any nonzero byte as true and must read the two flags in this same order.
        dest.writeByte(this.is_auto_start_onboot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_fullscreen ? (byte) 1 : (byte) 0);
    }

    protected SettingsInfo(Parcel in) {
        this.is_auto_start_onboot = in.readByte() != 0;
        this.is_fullscreen = in.readByte() != 0;
    }

    /**
     * The platform uses this static CREATOR to rebuild instances from the two bytes written above.
     */
    public static final Creator<SettingsInfo> CREATOR = new Creator<SettingsInfo>() {
        @Override
        public SettingsInfo createFromParcel(Parcel source) {
            return new SettingsInfo(source);
        }

        @Override
        public SettingsInfo[] newArray(int size) {
            return new SettingsInfo[size];
        }
    };
}
