/*
 * Describes an app release: version code and name, release date, download URL, a force flag,
 * localized content and size. It is filled by setters or deserialization and passed between
 * components as a Parcelable. writeToParcel fixes the field order, and both readFromParcel and the
 * Parcel constructor must read it identically.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewAppVersion implements Parcelable {
    private int versionCode;
    private String versionName;
    private long releaseDate;
    private String downloadUrl;
    private boolean force;
    private I18nString content;
    private long size;

    public NewAppVersion() {
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public I18nString getContent() {
        return content;
    }

    public void setContent(I18nString content) {
        this.content = content;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "NewAppVersion{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", releaseDate=" + releaseDate +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", force=" + force +
                ", content=" + content +
                ", size=" + size +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeLong(this.releaseDate);
        dest.writeString(this.downloadUrl);
        // Boolean stored as byte 1 or 0 and restored by comparing with 0.
        dest.writeByte(this.force ? (byte) 1 : (byte) 0);
        // content is written with its class name and may be null. Reading it back uses
        // I18nString's class loader.
        dest.writeParcelable(this.content, flags);
        dest.writeLong(this.size);
    }

    /**
     * Refills this instance from a Parcel in the same order as the constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.versionCode = source.readInt();
        this.versionName = source.readString();
        this.releaseDate = source.readLong();
        this.downloadUrl = source.readString();
        this.force = source.readByte() != 0;
        this.content = source.readParcelable(I18nString.class.getClassLoader());
        this.size = source.readLong();
    }

    protected NewAppVersion(Parcel in) {
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.releaseDate = in.readLong();
        this.downloadUrl = in.readString();
        this.force = in.readByte() != 0;
        this.content = in.readParcelable(I18nString.class.getClassLoader());
        this.size = in.readLong();
    }

    /**
     * Android finds this static CREATOR by name to rebuild NewAppVersion objects and arrays.
     */
    public static final Creator<NewAppVersion> CREATOR = new Creator<NewAppVersion>() {
        @Override
        public NewAppVersion createFromParcel(Parcel source) {
            return new NewAppVersion(source);
        }

        @Override
        public NewAppVersion[] newArray(int size) {
            return new NewAppVersion[size];
        }
    };
}
