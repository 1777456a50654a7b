/*
 * Describes an available app version: its numeric code and name, the download location, whether
 * the update is forced, a message, a size string and a nested BodyInfo. It crosses component
 * boundaries as a Parcelable. writeToParcel and the protected constructor handle the eight fields
 * in the same order, so they must be changed together.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {
    private int versionCode;
    private String downloadUrl;
    /**
     * A primitive, so it is false unless set; it cannot be null the way the strings can.
     */
    private boolean force;
    private String versionDate;
    private String versionName;
    private BodyInfo body;
    private String message;
    /**
     * Kept as text, exactly as supplied, and never parsed into a number here.
     */
    private String size;

    public VersionInfo() {
    }


    public int describeContents() {
        return 0;
    }

    public BodyInfo getBody() {
        return body;
    }

    public String getVersionDate() {
        return versionDate;
    }

    public boolean isForce() {
        return force;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getSize() {
        return size;
    }

    public String getMessage() {
        return message;
    }

    public void setBody(BodyInfo body) {
        this.body = body;
    }

    public void setForce(boolean force) {
        this.force = force;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setSize(String size) {
        this.size = size;
    }


    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDate(String versionDate) {
        this.versionDate = versionDate;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "VersionInfo{" +
                "versionCode=" + versionCode +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", force=" + force +
                ", versionDate='" + versionDate + '\'' +
                ", versionName='" + versionName + '\'' +
                ", body=" + body +
                ", message='" + message + '\'' +
                ", size='" + size + '\'' +
                '}';
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeString(this.downloadUrl);
        dest.writeByte(this.force ? (byte) 1 : (byte) 0);
        dest.writeString(this.versionDate);
        dest.writeString(this.versionName);
        // writeParcelable writes BodyInfo's class name before its contents, or a null marker if
        // body is null. The reader resolves that class through BodyInfo's class loader.
        dest.writeParcelable(this.body, flags);
        dest.writeString(this.message);
        dest.writeString(this.size);
    }

    /**
     * Each read mirrors the matching write in writeToParcel, in the same position. Reordering
     * either side misaligns every field after the change.
     */
    protected VersionInfo(Parcel in) {
        this.versionCode = in.readInt();
        this.downloadUrl = in.readString();
        this.force = in.readByte() != 0;
        this.versionDate = in.readString();
        this.versionName = in.readString();
        this.body = in.readParcelable(BodyInfo.class.getClassLoader());
        this.message = in.readString();
        this.size = in.readString();
    }

    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
