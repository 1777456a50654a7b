/*
 * Holds eight independent boolean flags that report an elevator's faults plus whether it is in
 * maintenance mode, with plain accessors for each. The fields are primitives, so any flag missing
 * from the JSON becomes false. There is no explicit serialVersionUID, so Java computes one from
 * the class structure, and adding or changing fields can stop older serialized instances from
 * being read back.
 */
package com.solvebex.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Status flags that Gson maps from short JSON keys. ElevatorInfo parcels it as a Serializable.
 */
public class WardenStatus implements Serializable {
    /**
     * The Java field name is not the JSON key; Gson matches on the short code "cfe", so that code
     * must match the incoming data exactly.
     */
    @SerializedName("cfe")
    private boolean carFlushnessError;
    @SerializedName("cle")
    private boolean carLightError;
    @SerializedName("ece")
    private boolean emergencyCallError;
    @SerializedName("mbe")
    private boolean brakeError;
    @SerializedName("bpe")
    private boolean buildingPowerError;
    @SerializedName("doe")
    private boolean doorOpenError;
    @SerializedName("cbe")
    private boolean chargeBatteryError;
    /**
     * Unlike the other seven, this flag reports a mode rather than a fault, so true does not by
     * itself mean something is broken.
     */
    @SerializedName("mm")
    private boolean maintenanceModeState;

    public boolean isBrakeError() {
        return brakeError;
    }

    public boolean isBuildingPowerError() {
        return buildingPowerError;
    }

    public boolean isCarFlushnessError() {
        return carFlushnessError;
    }

    public boolean isCarLightError() {
        return carLightError;
    }

    public boolean isChargeBatteryError() {
        return chargeBatteryError;
    }

    public boolean isDoorOpenError() {
        return doorOpenError;
    }

    public boolean isEmergencyCallError() {
        return emergencyCallError;
    }

    public boolean isMaintenanceModeState() {
        return maintenanceModeState;
    }

    public void setBrakeError(boolean brakeError) {
        this.brakeError = brakeError;
    }

    public void setBuildingPowerError(boolean buildingPowerError) {
        this.buildingPowerError = buildingPowerError;
    }

    public void setCarFlushnessError(boolean carFlushnessError) {
        this.carFlushnessError = carFlushnessError;
    }

    public void setCarLightError(boolean carLightError) {
        this.carLightError = carLightError;
    }

    public void setChargeBatteryError(boolean chargeBatteryError) {
        this.chargeBatteryError = chargeBatteryError;
    }

    public void setDoorOpenError(boolean doorOpenError) {
        this.doorOpenError = doorOpenError;
    }

    public void setEmergencyCallError(boolean emergencyCallError) {
        this.emergencyCallError = emergencyCallError;
    }

    public void setMaintenanceModeState(boolean maintenanceModeState) {
        this.maintenanceModeState = maintenanceModeState;
    }

    @Override
    public String toString() {
        // Prints each flag under its descriptive field name, not under its short JSON key.
        return "WardenStatus{" +
                "carFlushnessError=" + carFlushnessError +
                ", carLightError=" + carLightError +
                ", emergencyCallError=" + emergencyCallError +
                ", brakeError=" + brakeError +
                ", buildingPowerError=" + buildingPowerError +
                ", doorOpenError=" + doorOpenError +
                ", chargeBatteryError=" + chargeBatteryError +
                ", maintenanceModeState=" + maintenanceModeState +
                '}';
    }
}
