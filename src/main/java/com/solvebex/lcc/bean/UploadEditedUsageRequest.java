/*
 * Request body for uploading edited usage limits. Lombok generates the getters, setters,
 * equals/hashCode and toString. Three fields are renamed for JSON through SerializedName. Only the
 * eight-argument constructor is declared, so no no-arg constructor exists.
 */
package com.solvebex.lcc.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class UploadEditedUsageRequest {

    private String userId;
    private String eleId;
    private String partId;


    private int door;
    private int floor;
    /**
     * The JSON keys differ from the Java names here, so renaming these fields in Java leaves the
     * wire format unchanged.
     */
    @SerializedName("pcsNameIndex")
    private int userSelectionIndex;
    @SerializedName("newCreateWarningAt")
    private long editedWarningUsage;
    @SerializedName("newExpectedLife")
    private long editedExpectedUsage;

    public UploadEditedUsageRequest(String userId, String eleId, String partId, int door, int floor, int userSelectionIndex, long editedWarningUsage, long editedExpectedUsage) {
        this.userId = userId;
        this.eleId = eleId;
        this.partId = partId;
        this.door = door;
        this.floor = floor;
        this.userSelectionIndex = userSelectionIndex;
        this.editedWarningUsage = editedWarningUsage;
        this.editedExpectedUsage = editedExpectedUsage;
    }
}
