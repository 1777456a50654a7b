/*
 * Holds a logged-in user: server id, account, display name, session token, available function
 * systems, user settings and any newer app release. Gson maps the JSON "_id" key onto id.
 * Parcelable writes the fields in one fixed order, and both readFromParcel and the Parcel
 * constructor read them back in that same order.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginUser implements Parcelable {
    /**
     * The server's "_id" key is mapped onto a conventional field name.
     */
    @SerializedName("_id")
    private String id;
    private String account;
    private String userName;
    private String token;
    /**
     * Starts as an empty list so a JSON without this key still yields a non-null list. The setter
     * stores whatever it receives, including null.
     */
    private List<FunctionSystem> functionSystems = new ArrayList<>();
    private UserSetting setting;
    private NewAppVersion newAppVersion;

    public LoginUser() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<FunctionSystem> getFunctionSystems() {
        return functionSystems;
    }

    public void setFunctionSystems(List<FunctionSystem> functionSystems) {
        this.functionSystems = functionSystems;
    }

    public UserSetting getSetting() {
        return setting;
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }

    public NewAppVersion getNewAppVersion() {
        return newAppVersion;
    }

    public void setNewAppVersion(NewAppVersion newAppVersion) {
        this.newAppVersion = newAppVersion;
    }

    @Override
    public String toString() {
        return "LoginUser{" +
                "id='" + id + '\'' +
                ", account='" + account + '\'' +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                ", functionSystems=" + functionSystems +
                ", setting=" + setting +
                ", newAppVersion=" + newAppVersion +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.account);
        dest.writeString(this.userName);
        dest.writeString(this.token);
        // Each FunctionSystem is written by its own writeToParcel. A null list is written as
        // length -1 and reads back as null.
        dest.writeTypedList(this.functionSystems);
        // Nested Parcelables are written with their class name and may be null.
        dest.writeParcelable(this.setting, flags);
        dest.writeParcelable(this.newAppVersion, flags);
    }

    /**
     * Reloads this instance from a Parcel, using the same sequence as the constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.account = source.readString();
        this.userName = source.readString();
        this.token = source.readString();
        this.functionSystems = source.createTypedArrayList(FunctionSystem.CREATOR);
        this.setting = source.readParcelable(UserSetting.class.getClassLoader());
        this.newAppVersion = source.readParcelable(NewAppVersion.class.getClassLoader());
    }

    protected LoginUser(Parcel in) {
        this.id = in.readString();
        this.account = in.readString();
        this.userName = in.readString();
        this.token = in.readString();
        this.functionSystems = in.createTypedArrayList(FunctionSystem.CREATOR);
        this.setting = in.readParcelable(UserSetting.class.getClassLoader());
        this.newAppVersion = in.readParcelable(NewAppVersion.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild LoginUser objects and arrays.
     */
    public static final Creator<LoginUser> CREATOR = new Creator<LoginUser>() {
        @Override
        public LoginUser createFromParcel(Parcel source) {
            return new LoginUser(source);
        }

        @Override
        public LoginUser[] newArray(int size) {
            return new LoginUser[size];
        }
    };
}
