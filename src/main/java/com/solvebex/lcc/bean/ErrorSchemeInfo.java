/*
 * Holds one error's scheme record, read from JSON by Gson with keys mapped through SerializedName,
 * and passes it between Android components as a Parcelable. Lombok's Data generates the accessors,
 * equals, hashCode and toString. The Parcel constructor and writeToParcel move all nine string
 * fields and must agree on their order.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ErrorSchemeInfo implements Parcelable {

    @SerializedName("mcu_error_code")
    private String mcuErrorCode;
    /**
     * 在UI上显示的错误标题
     */
    @SerializedName("text_to_display")
    private String mcuErrorDisplayName;
    @SerializedName("name")
    private String mcuErrorName;
    @SerializedName("code")
    private String inverterCode;
    @SerializedName("cause_of_failure")
    private String failureCause;
    /**
     * These fields have no SerializedName, so Gson matches them to JSON keys spelled exactly like
     * the field names.
     */
    private String description;
    private String diagnostics;
    private String notes;
    private String id;

    public ErrorSchemeInfo() { }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with the display name seventh
     * rather than in declaration order. Adding, removing or moving a field means changing both
     * methods together, or every later value lands in the wrong field.
     */
    protected ErrorSchemeInfo(Parcel in) {
        mcuErrorCode = in.readString();
        mcuErrorName = in.readString();
        inverterCode = in.readString();
        failureCause = in.readString();
        description = in.readString();
        diagnostics = in.readString();
        mcuErrorDisplayName = in.readString();
        notes = in.readString();
        id = in.readString();
    }

    /**
     * Android calls this to rebuild an instance from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<ErrorSchemeInfo> CREATOR = new Creator<ErrorSchemeInfo>() {
        @Override
        public ErrorSchemeInfo createFromParcel(Parcel in) {
            return new ErrorSchemeInfo(in);
        }

        @Override
        public ErrorSchemeInfo[] newArray(int size) {
            return new ErrorSchemeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mcuErrorCode);
        dest.writeString(mcuErrorName);
        dest.writeString(inverterCode);
        dest.writeString(failureCause);
        dest.writeString(description);
        dest.writeString(diagnostics);
        dest.writeString(mcuErrorDisplayName);
        dest.writeString(notes);
        dest.writeString(id);
    }
}
