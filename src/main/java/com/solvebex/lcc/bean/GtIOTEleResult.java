/*
 * Maps one element record from JSON through Gson, holding a localized name as I18nString and a
 * Location. Lombok's Data generates the accessors. controllerType is a primitive int, so it reads
 * 0 when the key is absent.
 */
package com.solvebex.lcc.bean;

import com.google.gson.annotations.SerializedName;
import com.solvebex.common.bean.I18nString;

import lombok.Data;

@Data
public class GtIOTEleResult {
    @SerializedName("eleId")
    private String eleId;
    @SerializedName("eleNo")
    private String eleNo;
    @SerializedName("eleName")
    private I18nString eleName;
    @SerializedName("proNo")
    private String proNo;
    @SerializedName("location")
    private Location location;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("controllerType")
    private int controllerType;
}
