/*
 * Carries one elevator's details, counters and string lists between Android components by
 * flattening them into a Parcel. writeToParcel and the Parcel constructor handle the same fields
 * in the same order, and CREATOR is how the platform calls that constructor when rebuilding an
 * instance or allocating an array. Apart from parceling, the class shows only a no-argument
 * constructor and no accessors.
 */
package com.solvebex.lcc.maintenance.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.common.bean.LocationInfo;

import java.util.List;

public class ElevatorMessageInfo implements Parcelable {
    private String elevatorId;
    private boolean online;
    private String title;
    private String subtitle;
    private String address;
    private LanguagesInfo primaryLanguage;
    private LanguagesInfo secondaryLanguage;
    private String remark;
    private int floorCount;
    private int doorCount;
    private double ratedSpeed;
    private int ratedLoad;
    private LocationInfo location;
    private String serialNumber;
    private String manufacturer;
    private String model;
    private int status;
    private int mode;
    private int level;
    private int timeout;
    private int cycleCount;
    private int errorCount;
    private int runTime;
    private int stopCount;
    private int startCount;
    private int speedLevel;
    private boolean active;
    private boolean checked;
    private String description;
    private int sortOrder;
    private String imageUrl;
    private String videoUrl;
    private String qrCode;
    private List<String> photos;
    private List<String> documents;
    private List<String> parts;
    private List<String> errors;
    private List<String> notes;

    private int version;

    /**
     * Leaves every field at its Java default: null references, zero numbers and false flags.
     */
    public ElevatorMessageInfo() {
    }

    @Override
    public int describeContents() {
        // Zero tells the platform the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel layout: the Parcel constructor reads values back by
        // position, so adding, removing or moving a field must be mirrored there, or every later
        // value is read from the wrong slot.
        dest.writeString(this.elevatorId);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any non-zero byte.
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.address);
        // writeParcelable stores the nested object's class name with its data, so reading it back
        // needs a class loader that can find that class.
        dest.writeParcelable(this.primaryLanguage, flags);
        dest.writeParcelable(this.secondaryLanguage, flags);
        dest.writeString(this.remark);
        dest.writeInt(this.floorCount);
        dest.writeInt(this.doorCount);
        dest.writeDouble(this.ratedSpeed);
        dest.writeInt(this.ratedLoad);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.serialNumber);
        dest.writeString(this.manufacturer);
        dest.writeString(this.model);
        dest.writeInt(this.status);
        dest.writeInt(this.mode);
        dest.writeInt(this.level);
        dest.writeInt(this.timeout);
        dest.writeInt(this.cycleCount);
        dest.writeInt(this.errorCount);
        dest.writeInt(this.runTime);
        dest.writeInt(this.stopCount);
        dest.writeInt(this.startCount);
        dest.writeInt(this.speedLevel);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.imageUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.qrCode);
        // A null list is written as a marker that createStringArrayList turns back into null; any
        // other list comes back as a new ArrayList.
        dest.writeStringList(this.photos);
        dest.writeStringList(this.documents);
        dest.writeStringList(this.parts);
        dest.writeStringList(this.errors);
        dest.writeStringList(this.notes);
        dest.writeInt(this.version);
    }

    /**
     * Reads in exactly writeToParcel's order, so the two methods must change together.
     */
    protected ElevatorMessageInfo(Parcel in) {
        this.elevatorId = in.readString();
        this.online = in.readByte() != 0;
        this.title = in.readString();
        this.subtitle = in.readString();
        this.address = in.readString();
        // The class loader of each nested type resolves the class name stored by writeParcelable.
        this.primaryLanguage = in.readParcelable(LanguagesInfo.class.getClassLoader());
        this.secondaryLanguage = in.readParcelable(LanguagesInfo.class.getClassLoader());
        this.remark = in.readString();
        this.floorCount = in.readInt();
        this.doorCount = in.readInt();
        this.ratedSpeed = in.readDouble();
        this.ratedLoad = in.readInt();
        this.location = in.readParcelable(LocationInfo.class.getClassLoader());
        this.serialNumber = in.readString();
        this.manufacturer = in.readString();
        this.model = in.readString();
        this.status = in.readInt();
        this.mode = in.readInt();
        this.level = in.readInt();
        this.timeout = in.readInt();
        this.cycleCount = in.readInt();
        this.errorCount = in.readInt();
        this.runTime = in.readInt();
        this.stopCount = in.readInt();
        this.startCount = in.readInt();
        this.speedLevel = in.readInt();
        this.active = in.readByte() != 0;
        this.checked = in.readByte() != 0;
        this.description = in.readString();
        this.sortOrder = in.readInt();
        this.imageUrl = in.readString();
        this.videoUrl = in.readString();
        this.qrCode = in.readString();
        this.photos = in.createStringArrayList();
        this.documents = in.createStringArrayList();
        this.parts = in.createStringArrayList();
        this.errors = in.createStringArrayList();
        this.notes = in.createStringArrayList();
        this.version = in.readInt();
    }

    /**
     * Required by the Parcelable contract; newArray only allocates the array and leaves its slots
     * null.
     */
    public static final Creator<ElevatorMessageInfo> CREATOR = new Creator<ElevatorMessageInfo>() {
        @Override
        public ElevatorMessageInfo createFromParcel(Parcel source) {
            return new ElevatorMessageInfo(source);
        }

        @Override
        public ElevatorMessageInfo[] newArray(int size) {
            return new ElevatorMessageInfo[size];
        }
    };
}
