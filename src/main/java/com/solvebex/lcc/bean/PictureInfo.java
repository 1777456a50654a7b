/*
 * Holds a pair of ints, one for the selected state and one for the unselected state, set at
 * construction and changeable through setters.
 */
package com.solvebex.lcc.bean;

public class PictureInfo {

    int select;
    int unselect;

    public PictureInfo(int select, int unselect) {
        this.select = select;
        this.unselect = unselect;
    }

    public int getSelect() {
        return select;
    }

    public int getUnselect() {
        return unselect;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setUnselect(int unselect) {
        this.unselect = unselect;
    }
}
