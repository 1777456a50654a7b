/*
 * Holds a postal address and an optional coordinate pair, read from JSON through Gson's
 * @SerializedName keys and passed between Android components as a Parcelable. Lombok's @Data
 * supplies the getters, setters, equals, hashCode and toString for the eight string fields.
 * getLongitude and getLatitude split logLat on its comma, and toDisplayString joins the address
 * parts from country down to building while skipping repeats.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import app.util.StringUtils2;

/**
 * 位置信息，基本遵从国家-省-市-区-具体街道地址的格式。
 * 扩展字段中包含：楼宇名称、邮政编码、经纬度等。
 */
@Data
@EqualsAndHashCode
public class Location implements Parcelable {

    /**
     * 国家
     */
    @SerializedName("country")
    private String country;

    /**
     * 省份
     */
    @SerializedName("province")
    private String province;

    /**
     * 城市
     */
    @SerializedName("city")
    private String city;

    /**
     * 区县
     */
    @SerializedName("district")
    private String district;

    /**
     * 街道门牌号
     */
    @SerializedName("street")
    private String street;

    /**
     * 楼宇名称
     */
    @SerializedName("building_name")
    private String buildingName;

    /**
     * 邮编
     */
    @SerializedName("postal_code")
    private String postalCode;

    /**
     * 经纬度
     * 经度和纬度用逗号隔开放在一个字符串里
     * 如：log_lat：3.296968,101.725783的意思就是3.296968是经度，101.725783是纬度
     */
    @SerializedName("log_lat")
    private String logLat;

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them; adding or moving a
     * field means changing both places, or every later field is read into the wrong slot.
     */
    protected Location(Parcel in) {
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        street = in.readString();
        buildingName = in.readString();
        postalCode = in.readString();
        logLat = in.readString();
    }

    /**
     * 获取经度
     */
    public Double getLongitude(){
        if (StringUtils2.isNotBlank(logLat)){
            try {
                // Example: "3.296968,101.725783" splits into two parts, and part 0, 3.296968, is
                // returned; text that will not parse throws NumberFormatException, which the catch
                // turns into null.
                String longitude = logLat.trim().split(",")[0];
                return Double.parseDouble(longitude);
            }catch (Exception e){
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * 获取纬度
     */
    public Double getLatitude(){
        if (StringUtils2.isNotBlank(logLat)){
            try {
                // Part 1 is the text after the first comma; with no comma the split has one part,
                // indexing [1] throws, and the catch turns that into null.
                String latitude = logLat.trim().split(",")[1];
                return Double.parseDouble(latitude);
            }catch (Exception e){
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * Android's Parcel machinery looks up this public static CREATOR by name to rebuild Location
     * objects and arrays.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取用于展示的地址字符串
     * @return 以空格分隔的地址
     */
    public String toDisplayString() {
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(country)){
            builder.append(country);
        }

        // The suffix test runs on everything built so far, so a part equal to the one before it is
        // dropped: country "China", province "Beijing", city "Beijing", district "Chaoyang" gives
        // "China Beijing Chaoyang".
        if (! TextUtils.isEmpty(province) && !builder.toString().endsWith(province)){
            builder.append(" ").append(province);
        }

        if (! TextUtils.isEmpty(city) && !builder.toString().endsWith(city)){
            builder.append(" ").append(city);
        }

        if (! TextUtils.isEmpty(district) && !builder.toString().endsWith(district)){
            builder.append(" ").append(district);
        }

        if (! TextUtils.isEmpty(street) && !builder.toString().endsWith(street)){
            builder.append(" ").append(street);
        }

        if (! TextUtils.isEmpty(buildingName) && !builder.toString().endsWith(buildingName)){
            builder.append(" ").append(buildingName);
        }

        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(buildingName);
        dest.writeString(postalCode);
        dest.writeString(logLat);
    }
}
