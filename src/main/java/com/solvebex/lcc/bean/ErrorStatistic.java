/*
 * Holds one bucket of an error count, parsed by Gson: the "key" value becomes the error type id
 * and "doc_count" becomes how many times that type occurred. The "percent" field has no
 * SerializedName, so Gson fills it only from a "percent" key. Otherwise it stays 0 until
 * setPercent is called.
 */
package com.solvebex.lcc.bean;

import com.google.gson.annotations.SerializedName;

public class ErrorStatistic {
    @SerializedName("key")
    private int errTypeId;
    @SerializedName("doc_count")
    private int hitCount;
    @SerializedName("text_to_display")
    private String displayText;
    private float percent;

    public String getDisplayText() {
        return displayText;
    }

    public int getErrTypeId() {
        return errTypeId;
    }

    public float getPercent() {
        return percent;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setErrTypeId(int errTypeId) {
        this.errTypeId = errTypeId;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "ErrorStatistic{" +
                "errTypeId=" + errTypeId +
                ", hitCount=" + hitCount +
                ", displayText='" + displayText + '\'' +
                ", percent=" + percent +
                '}';
    }
}
