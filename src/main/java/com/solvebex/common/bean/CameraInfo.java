/*
 * Holds one camera's connection and display settings and passes them between screens as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same nineteen fields in the same
 * order, with each boolean sent as one byte. playingBeforeInvisible is in neither of them, so a
 * copy rebuilt from a Parcel always starts with it false. getItemType returns manufacture, so a
 * multi-type adapter picks a cell layout from the manufacturer code.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A camera of an elevator, as the server lists it in the elevator's cameras. manufacture 1 is a
 * Hikvision/EZVIZ camera and 2 a Dahua one; it is also the camera grid's item type. network 2 means
 * a camera reached by IP address in the local network.
 */
public class CameraInfo implements Parcelable, MultiItemEntity {
    /**
     * Camera number as the server sends it; zero on an object made by the no-argument constructor
     * until a setter or a parcel fills it.
     */
    private int camera_id;
    private String ele_id;
    private String ele_name;
    private String name;
    /**
     * Read both as the manufacturer code and as the adapter item type, so changing it also changes
     * which cell layout the camera gets.
     */
    private int manufacture;
    /**
     * Only the value 2 has a meaning given in the class comment; other values are kept as they
     * are.
     */
    private int network;
    private String ip_address;
    private int port;
    private String user_name;
    private String password;
    private int camerano;
    private String serial_number;
    private String verification_code;
    /**
     * Travels as one byte in a parcel, 1 for true and 0 for false.
     */
    private boolean recording;
    private int recording_storage;
    private int talkCapability;
    private String playToken;
    /**
     * Both button flags default to true on an object from the no-argument constructor and have no
     * setter. A parceled copy takes the sender's values.
     */
    private boolean recordButtonEnable = true;
    private boolean settingsButtonEnable = true;
    /**
     * Screen state only: whether the player was playing when its cell was scrolled away.
     */
    private transient boolean playingBeforeInvisible;

    /**
     * Leaves every field at its default, which puts the two button flags at true.
     */
    public CameraInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to only one of the two
     * methods, or placed elsewhere, shifts every later value and corrupts the rebuilt camera.
     */
    protected CameraInfo(Parcel in) {
        camera_id = in.readInt();
        ele_id = in.readString();
        ele_name = in.readString();
        name = in.readString();
        manufacture = in.readInt();
        network = in.readInt();
        ip_address = in.readString();
        port = in.readInt();
        user_name = in.readString();
        password = in.readString();
        camerano = in.readInt();
        serial_number = in.readString();
        verification_code = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        recording = in.readByte() != 0;
        recording_storage = in.readInt();
        talkCapability = in.readInt();
        playToken = in.readString();
        recordButtonEnable = in.readByte() != 0;
        settingsButtonEnable = in.readByte() != 0;
    }

    /**
     * Same order as the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; the Parcel stores no field names,
        // only the sequence of values.
        dest.writeInt(camera_id);
        dest.writeString(ele_id);
        dest.writeString(ele_name);
        dest.writeString(name);
        dest.writeInt(manufacture);
        dest.writeInt(network);
        dest.writeString(ip_address);
        dest.writeInt(port);
        dest.writeString(user_name);
        dest.writeString(password);
        dest.writeInt(camerano);
        dest.writeString(serial_number);
        dest.writeString(verification_code);
        dest.writeByte((byte) (recording ? 1 : 0));
        dest.writeInt(recording_storage);
        dest.writeInt(talkCapability);
        dest.writeString(playToken);
        dest.writeByte((byte) (recordButtonEnable ? 1 : 0));
        dest.writeByte((byte) (settingsButtonEnable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild a CameraInfo on the receiving
     * side; createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<CameraInfo> CREATOR = new Creator<CameraInfo>() {
        @Override
        public CameraInfo createFromParcel(Parcel source) {
            return new CameraInfo(source);
        }

        @Override
        public CameraInfo[] newArray(int size) {
            // Gives the framework an array of the requested length for parceled arrays; the slots
            // start as null.
            return new CameraInfo[size];
        }
    };

    @Override
    public int getItemType() {
        // An unset manufacture gives item type 0, which matches neither of the two manufacturer
        // codes.
        return manufacture;
    }

    public int getCamera_id() {
        return camera_id;
    }

    public void setCamera_id(int camera_id) {
        this.camera_id = camera_id;
    }

    public String getEle_id() {
        return ele_id;
    }

    public void setEle_id(String ele_id) {
        this.ele_id = ele_id;
    }

    public String getEle_name() {
        return ele_name;
    }

    public void setEle_name(String ele_name) {
        this.ele_name = ele_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getManufacture() {
        return manufacture;
    }

    public void setManufacture(int manufacture) {
        this.manufacture = manufacture;
    }

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCamerano() {
        return camerano;
    }

    public void setCamerano(int camerano) {
        this.camerano = camerano;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setRecording_storage(int recording_storage) {
        this.recording_storage = recording_storage;
    }

    public int getTalkCapability() {
        return talkCapability;
    }

    public void setTalkCapability(int talkCapability) {
        this.talkCapability = talkCapability;
    }

    public void setPlayToken(String playToken) {
        this.playToken = playToken;
    }

    public boolean isRecordButtonEnable() {
        return recordButtonEnable;
    }

    public boolean isSettingsButtonEnable() {
        return settingsButtonEnable;
    }

    /**
     * Holds screen state for the grid and does not come from the server.
     */
    public boolean isPlayingBeforeInvisible() {
        return playingBeforeInvisible;
    }

    public void setPlayingBeforeInvisible(boolean playingBeforeInvisible) {
        this.playingBeforeInvisible = playingBeforeInvisible;
    }
}
