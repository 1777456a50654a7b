/*
 * Gson-mapped warning entry carrying Chinese text, English text and a value. The JSON key "value"
 * fills valueString, while valueInt maps from its own name.
 */
package com.solvebex.common.bean;

import com.google.gson.annotations.SerializedName;

public class McuWarning {

    private String chinese;
    private String english;
    /**
     * Gson's string adapter also accepts a JSON number here, storing its text form.
     */
    @SerializedName("value")
    private String valueString;
    private int valueInt;

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getEnglish() {
        return english;
    }

    /**
     * Returns this for chaining, unlike the other setters.
     */
    public McuWarning setEnglish(String english) {
        this.english = english;
        return this;
    }

    public String getValueString() {
        return valueString;
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
    }

    public int getValueInt() {
        return valueInt;
    }

    public void setValueInt(int valueInt) {
        this.valueInt = valueInt;
    }
}
