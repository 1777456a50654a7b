/*
 * Describes an error type by numeric value, name, display text and explanation. Each setter
 * returns this so calls can be chained, as in new ErrorType().setValue(3).setTypeName(name).
 * toString picks which text stands for the type.
 */
package com.solvebex.lcc.bean;

import android.text.TextUtils;

public class ErrorType {
    private String displayText;
    private String explanation;
    private String typeName;
    private int value;

    public ErrorType() { }

    public ErrorType(int value, String typeName, String displayText, String explanation) {
        this.value = value;
        this.typeName = typeName;
        this.displayText = displayText;
        this.explanation = explanation;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getValue() {
        return value;
    }

    public ErrorType setDisplayText(String displayText) {
        this.displayText = displayText;
        return this;
    }

    public ErrorType setExplanation(String explanation) {
        this.explanation = explanation;
        return this;
    }

    public ErrorType setTypeName(String typeName) {
        this.typeName = typeName;
        return this;
    }

    public ErrorType setValue(int value) {
        this.value = value;
        return this;
    }

    @Override
    public String toString() {
        // Falls back to the type name when the display text is empty or only whitespace, so "  "
        // yields typeName. getDisplayText() must not be null here, because trim() is called on it
        // before the check.
        if (!TextUtils.isEmpty(getDisplayText().trim())) {
            return getDisplayText();
        } else {
            return getTypeName();
        }
    }
}
