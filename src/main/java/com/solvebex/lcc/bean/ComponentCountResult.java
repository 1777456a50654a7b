/*
 * Holds six counts mapped with Gson, one per JSON key such as "Machine room" or "Pit". The keys
 * contain spaces and mixed case, so each SerializedName string must match the payload exactly. An
 * absent key leaves its count at 0.
 */
package com.solvebex.lcc.bean;

import com.google.gson.annotations.SerializedName;

public class ComponentCountResult {

    @SerializedName("Machine room")
    private int machineRoomCount;
    @SerializedName("Shaft")
    private int shaftCount;
    @SerializedName("Landings")
    private int landingCount;
    @SerializedName("Car top")
    private int carTopCount;
    /**
     * "Car Interior" is capitalized while "Car top" is not. Key matching is case-sensitive, so
     * both spellings must stay exactly as written.
     */
    @SerializedName("Car Interior")
    private int carInsideCount;
    @SerializedName("Pit")
    private int pitCount;

    public int getCarInsideCount() {
        return carInsideCount;
    }

    public int getCarTopCount() {
        return carTopCount;
    }

    public int getLandingCount() {
        return landingCount;
    }

    public int getMachineRoomCount() {
        return machineRoomCount;
    }

    public int getPitCount() {
        return pitCount;
    }

    public int getShaftCount() {
        return shaftCount;
    }

    public void setCarInsideCount(int carInsideCount) {
        this.carInsideCount = carInsideCount;
    }

    public void setCarTopCount(int carTopCount) {
        this.carTopCount = carTopCount;
    }

    public void setLandingCount(int landingCount) {
        this.landingCount = landingCount;
    }

    public void setMachineRoomCount(int machineRoomCount) {
        this.machineRoomCount = machineRoomCount;
    }

    public void setPitCount(int pitCount) {
        this.pitCount = pitCount;
    }

    public void setShaftCount(int shaftCount) {
        this.shaftCount = shaftCount;
    }

    /**
     * Prints the counts in field declaration order, not in the getter order.
     */
    @Override
    public String toString() {
        return "ComponentCountResult{" +
                "machineRoomCount=" + machineRoomCount +
                ", shaftCount=" + shaftCount +
                ", landingCount=" + landingCount +
                ", carTopCount=" + carTopCount +
                ", carInsideCount=" + carInsideCount +
                ", pitCount=" + pitCount +
                '}';
    }
}
