/*
 * Holds one user's app preferences, read and written through Gson and passed between Android
 * components as a Parcelable. Gson fills the fields from JSON, using the SerializedName keys where
 * they are given and the field names otherwise. Every field except the display-order array is a
 * Boolean or Integer wrapper, so a key missing from the JSON stays null rather than turning into
 * false or 0. writeToParcel and the Parcel constructor (or readFromParcel on an existing instance)
 * must handle the fields in one fixed sequence, because that sequence is the whole parcel format.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class UserSetting implements Parcelable{
    /**
     * Gson reads and writes this field under the JSON key "displayMcuC6Warning", so renaming the
     * Java field does not change the JSON, but editing the annotation value does.
     */
    @SerializedName("displayMcuC6Warning")
    private Boolean showC6WarningDialog;

    @SerializedName("displayPassengerWarning")
    private Boolean showPassengerWarningDialog;

    @SerializedName("displayMcuC6Notification")
    private Boolean showC6Notification;

    @SerializedName("displayPassengerNotification")
    private Boolean showPassengerNotification;

    /**
     * Unannotated fields such as this one use the field name itself as the JSON key, so renaming
     * the field changes what Gson reads and writes.
     */
    private Integer theme;

    /**
     * Goes into the parcel through writeIntArray and back through createIntArray. A null array is
     * written as length -1 and read back as null.
     */
    @SerializedName("elevatorStatusDisplayOrder")
    private int[] overallOrder;

    private Integer mapProvider;

    private Integer language;

    @SerializedName("showSpeedAnimation")
    private Boolean showOverallSpeed;

    private Boolean autoScrollElevator;

    private Boolean startOnBoot;

    private Integer meteorReconnectInterval;

    private Boolean autoLogin;

    public UserSetting() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. readValue first checks the type
     * tag that writeValue stored, which is how a null wrapper comes back as null.
     */
    protected UserSetting(Parcel in) {
        showC6WarningDialog = (Boolean) in.readValue(Boolean.class.getClassLoader());
        showPassengerWarningDialog = (Boolean) in.readValue(Boolean.class.getClassLoader());
        showC6Notification = (Boolean) in.readValue(Boolean.class.getClassLoader());
        showPassengerNotification = (Boolean) in.readValue(Boolean.class.getClassLoader());
        theme = (Integer) in.readValue(Integer.class.getClassLoader());
        overallOrder = in.createIntArray();
        mapProvider = (Integer) in.readValue(Integer.class.getClassLoader());
        language = (Integer) in.readValue(Integer.class.getClassLoader());
        showOverallSpeed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        autoScrollElevator = (Boolean) in.readValue(Boolean.class.getClassLoader());
        startOnBoot = (Boolean) in.readValue(Boolean.class.getClassLoader());
        meteorReconnectInterval = (Integer) in.readValue(Integer.class.getClassLoader());
        autoLogin = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getAutoLogin() {
        return autoLogin;
    }

    public Boolean getAutoScrollElevator() {
        return autoScrollElevator;
    }

    public Integer getLanguage() {
        return language;
    }

    public Integer getMapProvider() {
        return mapProvider;
    }

    public Integer getMeteorReconnectInterval() {
        return meteorReconnectInterval;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object's
     * order too.
     */
    public int[] getOverallOrder() {
        return overallOrder;
    }

    public Boolean getShowC6Notification() {
        return showC6Notification;
    }

    public Boolean getShowC6WarningDialog() {
        return showC6WarningDialog;
    }

    public Boolean getShowOverallSpeed() {
        return showOverallSpeed;
    }

    public Boolean getShowPassengerNotification() {
        return showPassengerNotification;
    }

    public Boolean getShowPassengerWarningDialog() {
        return showPassengerWarningDialog;
    }

    public Boolean getStartOnBoot() {
        return startOnBoot;
    }

    public Integer getTheme() {
        return theme;
    }

    /**
     * Repeats the constructor's read sequence to refill an existing instance. Any field added to
     * writeToParcel must be added here and in the constructor, in the same position.
     */
    public void readFromParcel(Parcel in) {
        showC6WarningDialog = (Boolean) in.readValue(Boolean.class.getClassLoader());
        showPassengerWarningDialog = (Boolean) in.readValue(Boolean.class.getClassLoader());
        showC6Notification = (Boolean) in.readValue(Boolean.class.getClassLoader());
        showPassengerNotification = (Boolean) in.readValue(Boolean.class.getClassLoader());
        theme = (Integer) in.readValue(Integer.class.getClassLoader());
        overallOrder = in.createIntArray();
        mapProvider = (Integer) in.readValue(Integer.class.getClassLoader());
        language = (Integer) in.readValue(Integer.class.getClassLoader());
        showOverallSpeed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        autoScrollElevator = (Boolean) in.readValue(Boolean.class.getClassLoader());
        startOnBoot = (Boolean) in.readValue(Boolean.class.getClassLoader());
        meteorReconnectInterval = (Integer) in.readValue(Integer.class.getClassLoader());
        autoLogin = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * The Android framework needs this CREATOR to rebuild instances. It passes the Parcel to the
     * protected constructor.
     */
    public static final Creator<UserSetting> CREATOR = new Creator<UserSetting>() {
        @Override
        public UserSetting createFromParcel(Parcel in) {
            return new UserSetting(in);
        }

        @Override
        public UserSetting[] newArray(int size) {
            return new UserSetting[size];
        }
    };

    public void setAutoLogin(Boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setAutoScrollElevator(Boolean autoScrollElevator) {
        this.autoScrollElevator = autoScrollElevator;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public void setMapProvider(Integer mapProvider) {
        this.mapProvider = mapProvider;
    }

    public void setMeteorReconnectInterval(Integer meteorReconnectInterval) {
        this.meteorReconnectInterval = meteorReconnectInterval;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setOverallOrder(int[] overallOrder) {
        this.overallOrder = overallOrder;
    }

    public void setShowC6Notification(Boolean showC6Notification) {
        this.showC6Notification = showC6Notification;
    }

    public void setShowC6WarningDialog(Boolean showC6WarningDialog) {
        this.showC6WarningDialog = showC6WarningDialog;
    }

    public void setShowOverallSpeed(Boolean showOverallSpeed) {
        this.showOverallSpeed = showOverallSpeed;
    }

    public void setShowPassengerNotification(Boolean showPassengerNotification) {
        this.showPassengerNotification = showPassengerNotification;
    }

    public void setShowPassengerWarningDialog(Boolean showPassengerWarningDialog) {
        this.showPassengerWarningDialog = showPassengerWarningDialog;
    }

    public void setStartOnBoot(Boolean startOnBoot) {
        this.startOnBoot = startOnBoot;
    }

    public void setTheme(Integer theme) {
        this.theme = theme;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the order's elements instead of the array's identity hash.
        return "UserSetting{" +
                "showC6WarningDialog=" + showC6WarningDialog +
                ", showPassengerWarningDialog=" + showPassengerWarningDialog +
                ", showC6Notification=" + showC6Notification +
                ", showPassengerNotification=" + showPassengerNotification +
                ", theme=" + theme +
                ", overallOrder=" + Arrays.toString(overallOrder) +
                ", mapProvider=" + mapProvider +
                ", language=" + language +
                ", showOverallSpeed=" + showOverallSpeed +
                ", autoScrollElevator=" + autoScrollElevator +
                ", startOnBoot=" + startOnBoot +
                ", meteorReconnectInterval=" + meteorReconnectInterval +
                ", autoLogin=" + autoLogin +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so null wrappers can be parcelled. The
        // order of these calls is the parcel layout that both readers depend on.
        dest.writeValue(showC6WarningDialog);
        dest.writeValue(showPassengerWarningDialog);
        dest.writeValue(showC6Notification);
        dest.writeValue(showPassengerNotification);
        dest.writeValue(theme);
        dest.writeIntArray(overallOrder);
        dest.writeValue(mapProvider);
        dest.writeValue(language);
        dest.writeValue(showOverallSpeed);
        dest.writeValue(autoScrollElevator);
        dest.writeValue(startOnBoot);
        dest.writeValue(meteorReconnectInterval);
        dest.writeValue(autoLogin);
    }
}
