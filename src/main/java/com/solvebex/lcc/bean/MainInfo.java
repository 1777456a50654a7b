/*
 * Carries one user's account data, a settings object and a list of function pages, and moves them
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must keep
 * the same field order. The boolean travels as a single byte, while the nested settings and page
 * list go through their own Parcelable implementations. The public no-argument constructor leaves
 * every field null, false or 0 until the setters fill it.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendelix.today.bean.PageInfo;

import java.util.List;

public class MainInfo implements Parcelable {
    private String lcc_user_id;
    private boolean is_admin;
    private String name;
    private String email_id;
    private String password;
    private String created_on;
    private String access_ele_id;
    private SettingInfo settings;
    private int total_functions_pages; //总版块数
    private List<PageInfo> function_pages_message;

    public MainInfo() {
    }

    /**
     * Reads in writeToParcel's order; any nonzero byte comes back as true for the admin flag.
     */
    protected MainInfo(Parcel in) {
        lcc_user_id = in.readString();
        is_admin = in.readByte() != 0;
        name = in.readString();
        email_id = in.readString();
        password = in.readString();
        created_on = in.readString();
        access_ele_id = in.readString();
        // The settings object is loaded with SettingInfo's class loader so its CREATOR can be
        // found from the class name stored in the Parcel.
        settings = in.readParcelable(SettingInfo.class.getClassLoader());
        total_functions_pages = in.readInt();
        // Pairs with writeTypedList below: the list length comes first, then each item through
        // PageInfo.CREATOR, and a null list is read back as null.
        function_pages_message = in.createTypedArrayList(PageInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lcc_user_id);
        dest.writeByte((byte) (is_admin ? 1 : 0));
        dest.writeString(name);
        dest.writeString(email_id);
        dest.writeString(password);
        dest.writeString(created_on);
        dest.writeString(access_ele_id);
        // writeParcelable stores the class name before the data, which is why the reader needs a
        // class loader; a null settings object comes back as null.
        dest.writeParcelable(settings, flags);
        dest.writeInt(total_functions_pages);
        dest.writeTypedList(function_pages_message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MainInfo> CREATOR = new Creator<MainInfo>() {
        @Override
        public MainInfo createFromParcel(Parcel in) {
            return new MainInfo(in);
        }

        @Override
        public MainInfo[] newArray(int size) {
            return new MainInfo[size];
        }
    };

    public String getLcc_user_id() {
        return lcc_user_id;
    }

    public void setLcc_user_id(String lcc_user_id) {
        this.lcc_user_id = lcc_user_id;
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

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public String getAccess_ele_id() {
        return access_ele_id;
    }

    public void setAccess_ele_id(String access_ele_id) {
        this.access_ele_id = access_ele_id;
    }

    public SettingInfo getSettings() {
        return settings;
    }

    public void setSettings(SettingInfo settings) {
        this.settings = settings;
    }

    public int getTotal_functions_pages() {
        return total_functions_pages;
    }

    public void setTotal_functions_pages(int total_functions_pages) {
        this.total_functions_pages = total_functions_pages;
    }

    public List<PageInfo> getFunction_pages_message() {
        return function_pages_message;
    }

    public void setFunction_pages_message(List<PageInfo> functionPages_message) {
        this.function_pages_message = functionPages_message;
    }
}
