/*
 * Carries one passenger alert as string fields that can be filled from JSON and passed between
 * Android components as a Parcelable. Gson annotations map the JSON keys msg, video and
 * screenshots onto message, videoUrl and screenshotUrl. writeToParcel and the Parcel constructor
 * move the same nine fields in the same order, and CREATOR is how Android rebuilds an instance
 * from a Parcel.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PassengerWarning implements Parcelable {
    /**
     * 刮蹭-自行车
     */
    public static final String WARN_TYPE_BIKE = "1";

    /**
     * 被困
     */
    public static final String WARN_TYPE_TRAPPED = "2";

    /**
     * 门重开
     */
    public static final String WARN_TYPE_DOOR_REOPEN = "3";

    /**
     * 门遮挡
     */
    public static final String WARN_TYPE_DOOR_BLOCKING = "4";

    /**
     * 晕倒
     */
    public static final String WARN_TYPE_FAINT = "6";
    /**
     * 呼叫按钮卡死
     */
    public static final String WARN_TYPE_CALL_BUTTON = "7";


    @SerializedName("msg")
    private String message;

    private String warnId;

    private String warnType;
    private String warnTime;
    private String eleId;
    @SerializedName("video")
    private String videoUrl;
    private String floorName;
    private String deviceId;

    @SerializedName("screenshots")
    private String screenshotUrl;

    /**
     * Leaves every field null, so a JSON mapper or caller can create an empty instance and fill it
     * through setters.
     */
    public PassengerWarning() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEleId() {
        return eleId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getMessage() {
        return message;
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWarnId() {
        return warnId;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEleId(String eleId) {
        this.eleId = eleId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWarnId(String warnId) {
        this.warnId = warnId;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }

    /**
     * Accepts any string; nothing checks it against the WARN_TYPE codes.
     */
    public void setWarnType(String warnTypeCode) {
        this.warnType = warnTypeCode;
    }

    @Override
    public String toString() {
        return "PassengerWarning{" +
                "message='" + message + '\'' +
                ", warnId='" + warnId + '\'' +
                ", warnType='" + warnType + '\'' +
                ", warnTime='" + warnTime + '\'' +
                ", eleId='" + eleId + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", floorName='" + floorName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", screenshotUrl='" + screenshotUrl + '\'' +
                '}';
    }

    /**
     * Android reads this public static CREATOR field when unparceling; createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<PassengerWarning> CREATOR = new Creator<PassengerWarning>() {
        @Override
        public PassengerWarning createFromParcel(Parcel in) {
            return new PassengerWarning(in);
        }


        @Override
        public PassengerWarning[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, which the Parcelable
            // contract expects.
            return new PassengerWarning[size];
        }

    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: the Parcel constructor reads in exactly the same
        // sequence, so a field added or moved in one place must be changed in the other, or values
        // land in the wrong fields. writeString accepts null, and readString returns it as null.
        dest.writeString(message);
        dest.writeString(warnId);
        dest.writeString(warnType);
        dest.writeString(warnTime);
        dest.writeString(eleId);
        dest.writeString(videoUrl);
        dest.writeString(floorName);
        dest.writeString(deviceId);
        dest.writeString(screenshotUrl);
    }

    protected PassengerWarning(Parcel in) {
        message = in.readString();
        warnId = in.readString();
        warnType = in.readString();
        warnTime = in.readString();
        eleId = in.readString();
        videoUrl = in.readString();
        floorName = in.readString();
        deviceId = in.readString();
        screenshotUrl = in.readString();
    }
}
