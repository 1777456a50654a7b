/*
 * Carries per-location object counts plus a total, as Gson reads them from JSON, and passes them
 * between Android components as a Parcelable. Each count has a plain getter and setter, and
 * writeToParcel, readFromParcel and the Parcel constructor move the eight ints in one fixed order.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson matches the keys exactly, spaces and case included, such as "Machine room" and "Car
 * Interior"; a key spelled differently in the JSON leaves its count at 0.
 */
public class LpmsObjectLocationResult implements Parcelable {

    /**
     * Machine Room : 机房
     */
    @SerializedName("Machine room")
    private int machineRoomCount;

    /**
     * Shaft : 井道
     */
    @SerializedName("Shaft")
    private int shaftCount;

    /**
     * 底坑
     */
    @SerializedName("Pit")
    private int pitCount;

    /**
     * 轿内
     */
    @SerializedName("Car Interior")
    private int carInsideCount;

    /**
     * 轿顶
     */
    @SerializedName("Car top")
    private int carTopCount;

    /**
     * 层站门
     */
    @SerializedName("Landings")
    private int landingsCount;

    /**
     * Elevator : 电梯
     */
    @SerializedName("Elevator")
    private int elevatorCount;

    /**
     * Taken as sent under the JSON key "total"; nothing here computes it from or checks it against
     * the seven counts, so counts of 2, 3 and 1 with a total of 10 stay as they are.
     */
    @SerializedName("total")
    private int totalCount;

    public int getMachineRoomCount() {
        return machineRoomCount;
    }

    public void setMachineRoomCount(int machineRoomCount) {
        this.machineRoomCount = machineRoomCount;
    }

    public int getShaftCount() {
        return shaftCount;
    }

    public void setShaftCount(int shaftCount) {
        this.shaftCount = shaftCount;
    }

    public int getPitCount() {
        return pitCount;
    }

    public void setPitCount(int pitCount) {
        this.pitCount = pitCount;
    }

    public int getCarInsideCount() {
        return carInsideCount;
    }

    public void setCarInsideCount(int carInsideCount) {
        this.carInsideCount = carInsideCount;
    }

    public int getCarTopCount() {
        return carTopCount;
    }

    public void setCarTopCount(int carTopCount) {
        this.carTopCount = carTopCount;
    }

    public int getLandingsCount() {
        return landingsCount;
    }

    public void setLandingsCount(int landingsCount) {
        this.landingsCount = landingsCount;
    }

    public int getElevatorCount() {
        return elevatorCount;
    }

    public void setElevatorCount(int elevatorCount) {
        this.elevatorCount = elevatorCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Leaves all counts at 0 until Gson or the setters fill them.
     */
    public LpmsObjectLocationResult() {
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order machine room, shaft, pit, car inside, car top, landings, elevator, total must
        // match both readers; every value is a plain int, so a mismatch can give wrong numbers
        // without any error.
        dest.writeInt(this.machineRoomCount);
        dest.writeInt(this.shaftCount);
        dest.writeInt(this.pitCount);
        dest.writeInt(this.carInsideCount);
        dest.writeInt(this.carTopCount);
        dest.writeInt(this.landingsCount);
        dest.writeInt(this.elevatorCount);
        dest.writeInt(this.totalCount);
    }

    /**
     * Overwrites all eight counts of an existing instance, reading in the order writeToParcel
     * used.
     */
    public void readFromParcel(Parcel source) {
        this.machineRoomCount = source.readInt();
        this.shaftCount = source.readInt();
        this.pitCount = source.readInt();
        this.carInsideCount = source.readInt();
        this.carTopCount = source.readInt();
        this.landingsCount = source.readInt();
        this.elevatorCount = source.readInt();
        this.totalCount = source.readInt();
    }

    @Override
    public String toString() {
        return "LpmsObjectLocationResult{" +
                "machineRoomCount=" + machineRoomCount +
                ", shaftCount=" + shaftCount +
                ", pitCount=" + pitCount +
                ", carInsideCount=" + carInsideCount +
                ", carTopCount=" + carTopCount +
                ", landingsCount=" + landingsCount +
                ", elevatorCount=" + elevatorCount +
                ", totalCount=" + totalCount +
                '}';
    }

    /**
     * Used by CREATOR to build a new instance with the same read order as readFromParcel.
     */
    protected LpmsObjectLocationResult(Parcel in) {
        this.machineRoomCount = in.readInt();
        this.shaftCount = in.readInt();
        this.pitCount = in.readInt();
        this.carInsideCount = in.readInt();
        this.carTopCount = in.readInt();
        this.landingsCount = in.readInt();
        this.elevatorCount = in.readInt();
        this.totalCount = in.readInt();
    }

    /**
     * Android looks up this public static field by name to recreate instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<LpmsObjectLocationResult> CREATOR = new Parcelable.Creator<LpmsObjectLocationResult>() {
        @Override
        public LpmsObjectLocationResult createFromParcel(Parcel source) {
            return new LpmsObjectLocationResult(source);
        }

        @Override
        public LpmsObjectLocationResult[] newArray(int size) {
            return new LpmsObjectLocationResult[size];
        }
    };
}
