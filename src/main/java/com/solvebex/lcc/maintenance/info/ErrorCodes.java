/*
 * Holds the controller's property lists for modes, states, error types, drive error types, drive
 * states, pdoOuts and hseStates. Gson fills the fields from the JSON keys named in the
 * SerializedName annotations, and the Parcelable methods let the result be passed between
 * components. The getters return the stored lists directly.
 */
package com.solvebex.lcc.maintenance.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solvebex.lcc.util.ControllerProperties;

import java.util.List;

public class ErrorCodes implements Parcelable {
    /**
     * Gson matches the JSON key, not the field name, so renaming a field keeps the mapping while
     * changing the key string breaks it; a key missing from the JSON leaves its list null.
     */
    @SerializedName(value = "gem_ecopro_mode")
    private List<ControllerProperties.Property> modes;
    @SerializedName(value = "gem_ecopro_state")
    private List<ControllerProperties.Property> states;
    @SerializedName(value = "gem_error_types")
    private List<ControllerProperties.Property> errorTypes;
    @SerializedName(value = "gem_ecopro_drive_error_types")
    private List<ControllerProperties.Property> driveErrorTypes;
    @SerializedName(value = "gem_ecopro_drive_state")
    private List<ControllerProperties.Property> driveStates;
    @SerializedName(value = "gem_ecopro_pdo_out")
    private List<ControllerProperties.Property> pdoOuts;
    @SerializedName(value = "gem_ecopro_hse_state")
    private List<ControllerProperties.Property> hseStates;

    /**
     * Every list stays null until Gson or the Parcel constructor fills it.
     */
    public ErrorCodes() {

    }

    /**
     * Returns the stored list itself, which is null when the source JSON lacked that key.
     */
    public List<ControllerProperties.Property> getDriveErrorTypes() {
        return driveErrorTypes;
    }

    public List<ControllerProperties.Property> getDriveStates() {
        return driveStates;
    }

    public List<ControllerProperties.Property> getHseStates() {
        return hseStates;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public List<ControllerProperties.Property> getErrorTypes() {
        return errorTypes;
    }

    public List<ControllerProperties.Property> getModes() {
        return modes;
    }

    public List<ControllerProperties.Property> getStates() {
        return states;
    }

    public List<ControllerProperties.Property> getPdoOuts() {
        return pdoOuts;
    }

    @Override
    public String toString() {
        // The labels differ from the field names, for example mcuErrors for errorTypes and
        // driverStates for driveStates, so log output has to be matched by label, not field name.
        return "ErrorCodes{" +
                "mcuModes=" + modes +
                ", mcuStates=" + states +
                ", mcuErrors=" + errorTypes +
                ", driverErrors=" + driveErrorTypes +
                ", driverStates=" + driveStates +
                ", pdoOuts=" + pdoOuts +
                ", hseStates=" + hseStates +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each Property through its own writeToParcel and records a null
        // list as such.
        dest.writeTypedList(this.modes);
        dest.writeTypedList(this.states);
        dest.writeTypedList(this.errorTypes);
        dest.writeTypedList(this.driveErrorTypes);
        dest.writeTypedList(this.driveStates);
        dest.writeTypedList(this.pdoOuts);
        dest.writeTypedList(this.hseStates);
    }

    /**
     * Reads the seven lists in the order they were written, rebuilding each element with
     * Property.CREATOR.
     */
    protected ErrorCodes(Parcel in) {
        this.modes = in.createTypedArrayList(ControllerProperties.Property.CREATOR);
        this.states = in.createTypedArrayList(ControllerProperties.Property.CREATOR);
        this.errorTypes = in.createTypedArrayList(ControllerProperties.Property.CREATOR);
        this.driveErrorTypes = in.createTypedArrayList(ControllerProperties.Property.CREATOR);
        this.driveStates = in.createTypedArrayList(ControllerProperties.Property.CREATOR);
        this.pdoOuts = in.createTypedArrayList(ControllerProperties.Property.CREATOR);
        this.hseStates = in.createTypedArrayList(ControllerProperties.Property.CREATOR);
    }

    /**
     * Used by the platform to rebuild instances; newArray leaves its slots null.
     */
    public static final Creator<ErrorCodes> CREATOR = new Creator<ErrorCodes>() {
        @Override
        public ErrorCodes createFromParcel(Parcel source) {
            return new ErrorCodes(source);
        }

        @Override
        public ErrorCodes[] newArray(int size) {
            return new ErrorCodes[size];
        }
    };
}
