/*
 * Mutable holder of two string ids and three int values (floor, door, pcsNameIndex) with plain
 * getters and setters; the ints start at 0 and the strings at null until set, and no value is
 * checked.
 */
package com.solvebex.lcc.bean;

public class ReplaceBean {

    private String id;
    private String partId;
    private int floor;
    private int door;
    private int pcsNameIndex;

    public int getDoor() {
        return door;
    }

    public int getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public String getPartId() {
        return partId;
    }

    public int getPcsNameIndex() {
        return pcsNameIndex;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setPcsNameIndex(int pcsNameIndex) {
        this.pcsNameIndex = pcsNameIndex;
    }
}
