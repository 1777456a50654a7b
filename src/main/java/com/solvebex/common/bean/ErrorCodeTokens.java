/*
 * Holds seven numeric state, mode and error values that Gson reads from JSON under the snake_case
 * keys given in SerializedName, and passes them between Android components as a Parcelable. Gson
 * fills the fields through the no-argument constructor, so any key missing from the JSON leaves
 * its field at 0. writeToParcel and the Parcel constructor, which CREATOR calls, must list the
 * fields in the same order, because a parcel holds only the raw longs with no names.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrorCodeTokens implements Parcelable{

    /**
     * ecopro_drive_error_types 驱动出错类型
     */
    @SerializedName("ecopro_drive_error_types")
    private long driverErrorToken;
    /**
     * ecopro_drive_state 驱动状态
     */
    @SerializedName("ecopro_drive_state")
    private long driverStateToken;
    /**
     * ecopro_hse_state hse状态
     */
    @SerializedName("ecopro_hse_state")
    private long hseStateToken;
    /**
     * ecopro_error_types 出错类型
     */
    @SerializedName("ecopro_error_types")
    private long mcuErrorToken;
    /**
     * ecopro_mode 模式
     */
    @SerializedName("ecopro_mode")
    private long mcuModeToken;
    /**
     * ecopro_state EcoPro状态
     */
    @SerializedName("ecopro_state")
    private long mcuStateToken;
    /**
     * ecopro_pdo_out PDO输出
     */
    @SerializedName("ecopro_pdo_out")
    private long pdoOutToken;

    /**
     * No-argument constructor for Gson and for callers that fill values through the setters; every
     * field starts at 0.
     */
    public ErrorCodeTokens() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDriverErrorToken() {
        return driverErrorToken;
    }

    public long getDriverStateToken() {
        return driverStateToken;
    }

    public long getHseStateToken() {
        return hseStateToken;
    }

    public long getMcuErrorToken() {
        return mcuErrorToken;
    }

    public long getMcuModeToken() {
        return mcuModeToken;
    }

    public long getMcuStateToken() {
        return mcuStateToken;
    }

    public long getPdoOutToken() {
        return pdoOutToken;
    }

    public void setDriverErrorToken(long driverErrorToken) {
        this.driverErrorToken = driverErrorToken;
    }

    public void setDriverStateToken(long driverStateToken) {
        this.driverStateToken = driverStateToken;
    }

    public void setHseStateToken(long hseStateToken) {
        this.hseStateToken = hseStateToken;
    }

    public void setMcuErrorToken(long mcuErrorToken) {
        this.mcuErrorToken = mcuErrorToken;
    }

    public void setMcuModeToken(long mcuModeToken) {
        this.mcuModeToken = mcuModeToken;
    }

    public void setMcuStateToken(long mcuStateToken) {
        this.mcuStateToken = mcuStateToken;
    }

    public void setPdoOutToken(long pdoOutToken) {
        this.pdoOutToken = pdoOutToken;
    }

    /**
     * Prints every field under its Java name rather than its JSON key, in declaration order; it is
     * used for text output only, not for parceling.
     */
    @Override
    public String toString() {
        return "ErrorCodeTokens{" +
                "driverErrorToken=" + driverErrorToken +
                ", driverStateToken=" + driverStateToken +
                ", hseStateToken=" + hseStateToken +
                ", mcuErrorToken=" + mcuErrorToken +
                ", mcuModeToken=" + mcuModeToken +
                ", mcuStateToken=" + mcuStateToken +
                ", pdoOutToken=" + pdoOutToken +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven longs in a fixed order: driver error, driver state, hse state, error, mode,
        // state, PDO out. A new field must be added here and at the same position in the Parcel
        // constructor.
        dest.writeLong(this.driverErrorToken);
        dest.writeLong(this.driverStateToken);
        dest.writeLong(this.hseStateToken);
        dest.writeLong(this.mcuErrorToken);
        dest.writeLong(this.mcuModeToken);
        dest.writeLong(this.mcuStateToken);
        dest.writeLong(this.pdoOutToken);
    }

    /**
     * Reads the longs back in exactly the order writeToParcel wrote them; swapping two lines would
     * quietly put each value into its neighbour's field, since the parcel carries no field names.
     */
    protected ErrorCodeTokens(Parcel in) {
        this.driverErrorToken = in.readLong();
        this.driverStateToken = in.readLong();
        this.hseStateToken = in.readLong();
        this.mcuErrorToken = in.readLong();
        this.mcuModeToken = in.readLong();
        this.mcuStateToken = in.readLong();
        this.pdoOutToken = in.readLong();
    }

    /**
     * Factory Android uses to rebuild instances from a parcel and to allocate typed arrays for
     * parcelled collections.
     */
    public static final Creator<ErrorCodeTokens> CREATOR = new Creator<ErrorCodeTokens>() {
        @Override
        public ErrorCodeTokens createFromParcel(Parcel source) {
            return new ErrorCodeTokens(source);
        }

        @Override
        public ErrorCodeTokens[] newArray(int size) {
            return new ErrorCodeTokens[size];
        }
    };
}
