/*
 * Plain holder pairing a text content with an int type code; it does no validation.
 */
package com.solvebex.lcc.bean;

public class VoiceTypeInfo {

    private String content;
    private int witchType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWitchType() {
        return witchType;
    }

    public void setWitchType(int witchType) {
        this.witchType = witchType;
    }
}
