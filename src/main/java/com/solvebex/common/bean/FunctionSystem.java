/*
 * Describes one system as an ID plus the list of function IDs it offers, and declares the known
 * system and function codes as string constants. Gson maps the JSON key systemId onto id. The
 * object is parceled as the ID followed by the function list. readFromParcel refills an existing
 * instance with the same steps as the Parcel constructor, so both must stay in step with
 * writeToParcel.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("SpellCheckingInspection")
public class FunctionSystem implements Parcelable {
    /**
     * 调试运行系统ID
     */
    public static final String SYSTEM_COMMISSIONING = "AS1001";

    /**
     * 运行人员系统ID
     */
    public static final String SYSTEM_POST_PRODUCTION = "AS1000";

    /**
     * 物业系统ID
     */
    public static final String SYSTEM_BUILDING_MANAGER = "AS1003";

    /**
     * 预防维护系统ID
     */
    public static final String SYSTEM_PREDICTIVE_MAINTENANCE = "AS1002";

    /**
     * 乘客系统ID
     */
    public static final String SYSTEM_PASSENGER = "AS1006";

    /**
     * 救援系统ID
     */
    public static final String SYSTEM_RESCUE = "AS1007";

    /**
     * These codes are plain strings, so looking one up in functions with List.contains needs the
     * exact same text, including case.
     */
    public static final String FUNCTION_NORMAL_CALL = "C1001";
    public static final String FUNCTION_VIP_CALL = "C1002";
    public static final String FUNCTION_DOOR_CONTROL = "C1003";
    public static final String FUNCTION_REMOTE_OFF = "C1004";
    public static final String FUNCTION_SET_SPEED = "C1005";
    public static final String FUNCTION_SET_MAINTENANCE = "C1006";
    public static final String FUNCTION_VOICE_CALL = "C1007";
    public static final String FUNCTION_PASSENGER_ALARM_PHONE_NOTIFY = "M1001";
    public static final String FUNCTION_PASSENGER_ALARM_SMS_NOTIFY = "M1002";
    public static final String FUNCTION_ELEVATOR_ALARM_SMS_NOTIFY = "M1003";
    public static final String FUNCTION_SURVEILLANCE_REVIEW = "M1004";
    public static final String FUNCTION_GROUP_ELEVATOR_CONTROL = "AGF1000";
    public static final String FUNCTION_GROUP_ELEVATOR_MONITOR = "AGF1001";

    @SerializedName("systemId")
    private String id;
    /**
     * Starts empty, so getFunctions on a new instance returns a list rather than null. A setter
     * call or an unparceled null list can still make it null.
     */
    private List<String> functions = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getFunctions() {
        return functions;
    }

    public String getId() {
        return id;
    }

    /**
     * Overwrites both fields from the parcel in the order writeToParcel wrote them, replacing the
     * existing function list rather than merging into it.
     */
    public void readFromParcel(Parcel parcel) {
        this.id = parcel.readString();
        this.functions = parcel.createStringArrayList();
    }

    public void setFunctions(List<String> functions) {
        this.functions = functions;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "FunctionSystem{" +
                "id='" + id + '\'' +
                ", functions=" + functions +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A null list written by writeStringList is read back by createStringArrayList as null,
        // not as an empty list.
        dest.writeStringList(this.functions);
    }

    public FunctionSystem() {
    }

    protected FunctionSystem(Parcel in) {
        this.id = in.readString();
        this.functions = in.createStringArrayList();
    }

    public static final Creator<FunctionSystem> CREATOR = new Creator<FunctionSystem>() {
        @Override
        public FunctionSystem createFromParcel(Parcel source) {
            return new FunctionSystem(source);
        }

        @Override
        public FunctionSystem[] newArray(int size) {
            return new FunctionSystem[size];
        }
    };
}
