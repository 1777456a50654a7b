/*
 * Holds one device record that Gson fills from JSON using the @SerializedName keys, with
 * accessors, equals, hashCode and toString generated by Lombok @Data. It implements Parcelable so
 * it can be passed between Android components. writeToParcel and the Parcel constructor must write
 * and read the fields in exactly the same order. Nested objects travel through their own
 * Parcelable code.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solvebex.common.bean.I18nString;

import java.util.List;

import lombok.Data;

@Data
public class GtIOTResult implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("hardwareVersion")
    private String hardwareVersion;
    @SerializedName("softwareVersion")
    private String softwareVersion;
    @SerializedName("status")
    private boolean status;
    @SerializedName("lastOnline")
    private long lastOnline;
    @SerializedName("bindingStatus")
    private int bindingStatus;
    @SerializedName("elevatorId")
    private String elevatorId;
    /**
     * Because this list is never parceled, it is null in any copy made by CREATOR.
     */
    @SerializedName("network")
    private List<Network> network;
    @SerializedName("updateAt")
    private long updateAt;
    @SerializedName("createAt")
    private long createAt;
    @SerializedName("eleId")
    private String eleId;
    @SerializedName("eleNo")
    private String eleNo;
    @SerializedName("eleName")
    private I18nString eleName;
    @SerializedName("location")
    private Location location;
    @SerializedName("projectName")
    private String projectName;


    /**
     * Holds one name string for each of four locale keys in the JSON.
     */
    @Data
    public static class EleName {
        @SerializedName("zh_hk")
        private String zhHk;
        @SerializedName("en_us")
        private String enUs;
        @SerializedName("zh_cn")
        private String zhCn;
        @SerializedName("de_de")
        private String deDe;
    }

    @Data
    public static class Network {

        @SerializedName("name")
        private String name;
        @SerializedName("macId")
        private String macId;
        @SerializedName("ip")
        private String ip;
    }

    // The network list is not written to or read from the parcel
    protected GtIOTResult(Parcel in) {
        // Reads in the same order writeToParcel writes: strings, the status byte, numbers, then
        // the two nested Parcelables last. Reordering either side shifts every later read.
        this.id = in.readString();
        this.hardwareVersion = in.readString();
        this.softwareVersion = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 0x01 or 0x00.
        this.status = in.readByte() != 0x00;
        this.lastOnline = in.readLong();
        this.bindingStatus = in.readInt();
        this.elevatorId = in.readString();
        this.updateAt = in.readLong();
        this.createAt = in.readLong();
        this.eleId = in.readString();
        this.eleNo = in.readString();
        this.projectName = in.readString();
        // Each nested object is read with its own class's loader so that its CREATOR can be found.
        this.eleName = in.readParcelable(I18nString.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
    }

    /**
     * Leaves every field at its Java default until setters or Gson fill it.
     */
    public GtIOTResult() {

    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.hardwareVersion);
        dest.writeString(this.softwareVersion);
        dest.writeByte((byte) (this.status ? 0x01 : 0x00));
        dest.writeLong(this.lastOnline);
        dest.writeInt(this.bindingStatus);
        dest.writeString(this.elevatorId);
        dest.writeLong(this.updateAt);
        dest.writeLong(this.createAt);
        dest.writeString(this.eleId);
        dest.writeString(this.eleNo);
        dest.writeString(this.projectName);
        dest.writeParcelable(this.eleName, flags);
        dest.writeParcelable(this.location, flags);
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances.
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<GtIOTResult> CREATOR = new Creator<GtIOTResult>() {
        @Override
        public GtIOTResult createFromParcel(Parcel source) {
            return new GtIOTResult(source);
        }

        @Override
        public GtIOTResult[] newArray(int size) {
            return new GtIOTResult[size];
        }
    };
}
