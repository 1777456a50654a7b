/*
 * Holds the account data returned at login: identity, settings, version and error-code objects,
 * role codes and control-function codes. Gson fills it from JSON, using the @SerializedName keys
 * where the JSON names differ from the field names. It is passed between Android components as a
 * Parcelable. writeToParcel, readFromParcel and the Parcel constructor must handle the fields in
 * the same order. The canShow methods read only userRoles, so which subsystems are offered depends
 * entirely on which role strings the server sent.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginInfo implements Parcelable {
    /**
     * Role codes are plain strings. The canShow methods match them with List.contains, so an entry
     * counts only if it equals one of these exactly: "1002" matches, " 1002" or the integer 1002
     * does not.
     */
    public static final String USER_ROLE_MAINTENANCE_STAFF = "1000";
    public static final String USER_ROLE_BUILDING_MANAGER = "1001";
    public static final String USER_ROLE_JOB_SIDE_INSTALLER = "1002";
    public static final String USER_ROLE_NORMAL_USER = "1003";
    public static final String USER_ROLE_MANUFACTURER = "1004";
    public static final String USER_ROLE_VILLA_OWNER = "1005";
    /**
     * Control-function codes carry a C prefix, so they cannot equal any of the purely numeric role
     * codes above.
     */
    public static final String CONTROL_FUNCTION_NORMAL_CALL = "C1001";
    public static final String CONTROL_FUNCTION_VIP_CALL = "C1002";
    public static final String CONTROL_FUNCTION_DOOR_CONTROL = "C1003";
    public static final String CONTROL_FUNCTION_REMOTE_OFF = "C1004";
    public static final String CONTROL_FUNCTION_MODIFY_SPEED = "C1005";
    public static final String CONTROL_FUNCTION_MAINTENANCE = "C1006";
    private boolean is_admin;
    private String name;
    private String password;
    private String email_id;
    private SettingsInfo settings;
    private long lcc_user_id;
    private List<AppInfo> access_ele_id;
    private List<PagesInfo> function_pages_message;
    private List<String> ignore;
    private VersionInfo version;
    /**
     * JSON key "error_code" is read into errorCodeTokens, and the other annotated fields below are
     * renamed the same way.
     */
    @SerializedName("error_code")
    private ErrorCodeTokens errorCodeTokens;
    @SerializedName("user_setting")
    private UserSetting userSetting;
    /**
     * Gson builds the object through the no-arg constructor, so this empty list survives when
     * "userRole" is absent. An explicit JSON null still replaces it with null, which is why the
     * canShow methods check for null first.
     */
    @SerializedName("userRole")
    private List<String> userRoles = new ArrayList<>();
    @SerializedName("controlFunction")
    private List<String> controlFunctions = new ArrayList<>();
    @SerializedName("camera")
    private boolean cameraVisible;

    public LoginInfo() {
    }

    /**
     * True only if the role list holds "1002". For example, ["1000","1002"] gives true and
     * ["1003"] gives false. A null list gives false instead of throwing.
     */
    public boolean canShowCommissioningSystem() {
        if (userRoles == null) return false;
        return userRoles.contains(USER_ROLE_JOB_SIDE_INSTALLER);
    }

    public boolean canShowMaintenanceSystem() {
        return false;
    }

    /**
     * Same pattern as the commissioning check, keyed on "1004".
     */
    public boolean canShowProductionSystem() {
        if (userRoles == null) return false;
        return userRoles.contains(USER_ROLE_MANUFACTURER);
    }

    /**
     * Same pattern, keyed on "1003".
     */
    public boolean canShowPassengerSystem() {
        if (userRoles == null) return false;
        return userRoles.contains(USER_ROLE_NORMAL_USER);
    }

    /**
     * Either of two roles is enough. ["1001"] gives true through the second test, while an empty
     * list fails both and gives false.
     */
    public boolean canShowMonitoringSystem() {
        if (userRoles == null) return false;
        return userRoles.contains(USER_ROLE_MAINTENANCE_STAFF) || userRoles.contains(USER_ROLE_BUILDING_MANAGER);
    }

    public boolean canShowPropertySystem() {
        return false;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public SettingsInfo getSettings() {
        return settings;
    }

    public void setSettings(SettingsInfo settings) {
        this.settings = settings;
    }

    public long getLcc_user_id() {
        return lcc_user_id;
    }

    public void setLcc_user_id(long lcc_user_id) {
        this.lcc_user_id = lcc_user_id;
    }

    public List<AppInfo> getAccess_ele_id() {
        return access_ele_id;
    }

    public void setAccess_ele_id(List<AppInfo> access_ele_id) {
        this.access_ele_id = access_ele_id;
    }

    public List<PagesInfo> getFunction_pages_message() {
        return function_pages_message;
    }

    public void setFunction_pages_message(List<PagesInfo> function_pages_message) {
        this.function_pages_message = function_pages_message;
    }

    public List<String> getIgnore() {
        return ignore;
    }

    public void setIgnore(List<String> ignore) {
        this.ignore = ignore;
    }

    public VersionInfo getVersion() {
        return version;
    }

    public void setVersion(VersionInfo version) {
        this.version = version;
    }

    public ErrorCodeTokens getErrorCodeTokens() {
        return errorCodeTokens;
    }

    public void setErrorCodeTokens(ErrorCodeTokens errorCodeTokens) {
        this.errorCodeTokens = errorCodeTokens;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }

    public List<String> getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(List<String> userRoles) {
        // A null argument is replaced by a new empty list, so callers of this setter cannot leave
        // the field null. Gson and the Parcel paths assign the field directly and do not go
        // through this normalisation.
        this.userRoles = userRoles == null ? new ArrayList<>() : userRoles;
    }

    public List<String> getControlFunctions() {
        return controlFunctions;
    }

    public void setControlFunctions(List<String> controlFunctions) {
        // Same null-to-empty normalisation as setUserRoles.
        this.controlFunctions = controlFunctions == null ? new ArrayList<>() : controlFunctions;
    }

    public boolean isCameraVisible() {
        return cameraVisible;
    }

    public void setCameraVisible(boolean cameraVisible) {
        this.cameraVisible = cameraVisible;
    }

    @Override
    public String toString() {
        // Builds the text from every field, using the nested objects' own toString output and the
        // lists' default formatting.
        return "LoginInfo{" +
                "is_admin=" + is_admin +
                ", name='" + name + '\'' +
                ", password='" + password + '\'' +
                ", email_id='" + email_id + '\'' +
                ", settings=" + settings +
                ", lcc_user_id=" + lcc_user_id +
                ", access_ele_id=" + access_ele_id +
                ", function_pages_message=" + function_pages_message +
                ", ignore=" + ignore +
                ", version=" + version +
                ", errorCodeTokens=" + errorCodeTokens +
                ", userSetting=" + userSetting +
                ", userRoles=" + userRoles +
                ", controlFunctions=" + controlFunctions +
                ", cameraRecordVisible=" + cameraVisible +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean primitive here, so the flag is written as byte 1 or 0 and read
        // back as "not 0".
        dest.writeByte(this.is_admin ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.password);
        dest.writeString(this.email_id);
        // writeParcelable stores the class name before the object and accepts null. The reader
        // needs the matching class loader to rebuild the object.
        dest.writeParcelable(this.settings, flags);
        dest.writeLong(this.lcc_user_id);
        // writeTypedList writes a length and then each element. A null list is written as -1,
        // which createTypedArrayList later turns back into null.
        dest.writeTypedList(this.access_ele_id);
        dest.writeTypedList(this.function_pages_message);
        dest.writeStringList(this.ignore);
        dest.writeParcelable(this.version, flags);
        dest.writeParcelable(this.errorCodeTokens, flags);
        dest.writeParcelable(this.userSetting, flags);
        // A null role list written here comes back as null from createStringArrayList, not as an
        // empty list.
        dest.writeStringList(this.userRoles);
        dest.writeStringList(this.controlFunctions);
        dest.writeByte(this.cameraVisible ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a Parcel in place. It mirrors the constructor line for
     * line, so both must change together.
     */
    public void readFromParcel(Parcel source) {
        this.is_admin = source.readByte() != 0;
        this.name = source.readString();
        this.password = source.readString();
        this.email_id = source.readString();
        this.settings = source.readParcelable(SettingsInfo.class.getClassLoader());
        this.lcc_user_id = source.readLong();
        this.access_ele_id = source.createTypedArrayList(AppInfo.CREATOR);
        this.function_pages_message = source.createTypedArrayList(PagesInfo.CREATOR);
        this.ignore = source.createStringArrayList();
        this.version = source.readParcelable(VersionInfo.class.getClassLoader());
        this.errorCodeTokens = source.readParcelable(ErrorCodeTokens.class.getClassLoader());
        this.userSetting = source.readParcelable(UserSetting.class.getClassLoader());
        // Assigned directly, so the setter's null-to-empty rule is skipped and userRoles may be
        // null after this read.
        this.userRoles = source.createStringArrayList();
        this.controlFunctions = source.createStringArrayList();
        this.cameraVisible = source.readByte() != 0;
    }

    /**
     * Used by CREATOR when Android rebuilds the object from a Parcel. It reads in the same order
     * writeToParcel wrote.
     */
    protected LoginInfo(Parcel in) {
        this.is_admin = in.readByte() != 0;
        this.name = in.readString();
        this.password = in.readString();
        this.email_id = in.readString();
        this.settings = in.readParcelable(SettingsInfo.class.getClassLoader());
        this.lcc_user_id = in.readLong();
        this.access_ele_id = in.createTypedArrayList(AppInfo.CREATOR);
        this.function_pages_message = in.createTypedArrayList(PagesInfo.CREATOR);
        this.ignore = in.createStringArrayList();
        this.version = in.readParcelable(VersionInfo.class.getClassLoader());
        this.errorCodeTokens = in.readParcelable(ErrorCodeTokens.class.getClassLoader());
        this.userSetting = in.readParcelable(UserSetting.class.getClassLoader());
        this.userRoles = in.createStringArrayList();
        this.controlFunctions = in.createStringArrayList();
        this.cameraVisible = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field by name to unparcel LoginInfo instances and arrays
     * of them.
     */
    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel source) {
            return new LoginInfo(source);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };
}
