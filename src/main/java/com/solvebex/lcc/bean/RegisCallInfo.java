/*
 * Mutable holder of a floor name, a floor index kept as a string, an int flag and an act string,
 * each reached only through a plain getter and setter with no checks on the values.
 */
package com.solvebex.lcc.bean;

public class RegisCallInfo {

    private String floorName;

    private String floorIndex;
    /**
     * Stays 0 until setPicFlag is called.
     */
    private int picFlag;

    public String getAct() {
        return act;
    }

    public String getFloorIndex() {
        return floorIndex;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getPicFlag() {
        return picFlag;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setFloorIndex(String floorIndex) {
        this.floorIndex = floorIndex;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setPicFlag(int picFlag) {
        this.picFlag = picFlag;
    }

    @Override
    public String toString() {
        // Leaves out the act field, so two objects that differ only in act print the same text.
        return "RegisCallInfo{" +
                "floorName='" + floorName + '\'' +
                ", floorIndex='" + floorIndex + '\'' +
                ", picFlag=" + picFlag +
                '}';
    }

    private String act;
}
