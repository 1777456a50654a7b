/*
 * Holds two on/off settings and lets them pass between Android components inside a Parcel.
 * writeToParcel writes the auto-start flag and then the fullscreen flag as one byte each. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * methods must always change together.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingInfo implements Parcelable {

    private boolean is_fullscreen;
    private boolean is_auto_start_onboot;

    public boolean isIs_fullscreen() {
        return is_fullscreen;
    }

    public void setIs_fullscreen(boolean is_fullscreen) {
        this.is_fullscreen = is_fullscreen;
    }

    public boolean isIs_auto_start_onboot() {
        return is_auto_start_onboot;
    }

    public void setIs_auto_start_onboot(boolean is_auto_start_onboot) {
        this.is_auto_start_onboot = is_auto_start_onboot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The auto-start byte goes first even though fullscreen is declared first; the Parcel
        // constructor depends on this order.
        dest.writeByte(this.is_auto_start_onboot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_fullscreen ? (byte) 1 : (byte) 0);
    }

    public SettingInfo() {
    }

    protected SettingInfo(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. A zero byte becomes false and any other
        // byte becomes true, so swapping these two lines would swap the settings.
        this.is_auto_start_onboot = in.readByte() != 0;
        this.is_fullscreen = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SettingInfo> CREATOR = new Parcelable.Creator<SettingInfo>() {
        @Override
        public SettingInfo createFromParcel(Parcel source) {
            return new SettingInfo(source);
        }

        @Override
        public SettingInfo[] newArray(int size) {
            return new SettingInfo[size];
        }
    };
}
