/*
 * Models a postal address with free-text notes and a coordinate string, and builds a one-line
 * display text from the address parts for toString. equals and hashCode cover all ten fields,
 * while getLocation uses only country, province, city, district, street and building name. The
 * object is parceled as the ten strings in declaration order, read back by the Parcel constructor
 * that CREATOR calls.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

/**
 * 地址信息
 */
public class LocationInfo implements Parcelable {

    /**
     * Sets only four parts; postal code, district, building name, coordinates and notes stay null
     * until their setters are called.
     */
    public LocationInfo(String country, String province, String city, String street) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.street = street;
    }

    private String country;
    private String province;
    private String postal_code;
    private String city;
    private String district;
    private String street;
    private String building_name;
    /**
     * Stored and compared as one string; nothing in this class splits or parses it.
     */
    private String log_lat;
    private String entrance_notes;
    private String risk_in_building_notes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationInfo that = (LocationInfo) o;

        // Objects.equals counts two null fields as equal, in line with Objects.hash in hashCode,
        // so two empty instances are equal and share a hash.
        if (!Objects.equals(country, that.country)) return false;
        if (!Objects.equals(province, that.province)) return false;
        if (!Objects.equals(postal_code, that.postal_code)) return false;
        if (!Objects.equals(city, that.city)) return false;
        if (!Objects.equals(district, that.district)) return false;
        if (!Objects.equals(street, that.street)) return false;
        if (!Objects.equals(building_name, that.building_name)) return false;
        if (!Objects.equals(log_lat, that.log_lat)) return false;
        if (!Objects.equals(entrance_notes, that.entrance_notes)) return false;
        return Objects.equals(risk_in_building_notes, that.risk_in_building_notes);
    }

    public String getBuilding_name() {
        return building_name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public String getEntrance_notes() {
        return entrance_notes;
    }

    /**
     * Joins the non-empty parts from country down to building name with single spaces, and skips a
     * part when the text built so far already ends with it. Example: country "X", province "Y",
     * city "Y", street "Z" gives "X Y Z", because city "Y" matches the tail and is dropped. The
     * check is a plain suffix match, so a part equal to the end of a longer earlier part is also
     * dropped. When every part is empty the result is "".
     */
    public String getLocation() {

        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(country)) {
            sb.append(country);
        }

        if (!TextUtils.isEmpty(province) && !sb.toString().endsWith(province)) {
            // The space is added only when text already exists, so the line never starts with a
            // space, even when country is empty.
            if (sb.length() > 0) sb.append(" ");
            sb.append(province);
        }

        if (!TextUtils.isEmpty(city) && !sb.toString().endsWith(city)) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(city);
        }

        if (!TextUtils.isEmpty(district) && !sb.toString().endsWith(district)) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(district);
        }

        if (!TextUtils.isEmpty(street) && !sb.toString().endsWith(street)) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(street);
        }

        if (!TextUtils.isEmpty(building_name) && !sb.toString().endsWith(building_name)) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(building_name);
        }

        return sb.toString();

    }

    public String getLog_lat() {
        return log_lat;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getProvince() {
        return province;
    }

    public String getRisk_in_building_notes() {
        return risk_in_building_notes;
    }

    public String getStreet() {
        return street;
    }

    @Override
    public int hashCode() {
        // Must hash the same fields that equals compares, so equal objects get the same hash in
        // sets and as map keys.
        return Objects.hash(country, province, postal_code, city, district, street, building_name, log_lat, entrance_notes, risk_in_building_notes);
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEntrance_notes(String entrance_notes) {
        this.entrance_notes = entrance_notes;
    }

    public void setLog_lat(String log_lat) {
        this.log_lat = log_lat;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRisk_in_building_notes(String risk_in_building_notes) {
        this.risk_in_building_notes = risk_in_building_notes;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public String toString() {
        // Returns the display line rather than a dump of the fields; an empty address prints as
        // "".
        return getLocation();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in declaration order. The Parcel constructor reads in this exact sequence, so a
        // new field must go at the same position in both.
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.postal_code);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.building_name);
        dest.writeString(this.log_lat);
        dest.writeString(this.entrance_notes);
        dest.writeString(this.risk_in_building_notes);
    }

    public LocationInfo() {
    }

    protected LocationInfo(Parcel in) {
        this.country = in.readString();
        this.province = in.readString();
        this.postal_code = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.street = in.readString();
        this.building_name = in.readString();
        this.log_lat = in.readString();
        this.entrance_notes = in.readString();
        this.risk_in_building_notes = in.readString();
    }

    /**
     * Factory Android calls to rebuild a LocationInfo from a parcel and to create typed arrays.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
