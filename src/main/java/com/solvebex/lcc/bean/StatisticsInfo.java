/*
 * Plain holder for usage statistics: one total count and a list of LandDoorBean entries. Each
 * entry carries a per-floor count.
 */
package com.solvebex.lcc.bean;

import java.util.List;

public class StatisticsInfo {

    private int totalRun;
    /**
     * Null until set; the list is stored by reference and not copied.
     */
    private List<LandDoorBean> landDoor;

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public List<LandDoorBean> getLandDoor() {
        return landDoor;
    }

    public void setLandDoor(List<LandDoorBean> landDoor) {
        this.landDoor = landDoor;
    }

    /**
     * One entry per floor: a display name, its index and a count. Nothing checks that the counts
     * add up to totalRun.
     */
    public static class LandDoorBean {

        private String floorName;
        private int count;
        private int floorIndex;

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getFloorIndex() {
            return floorIndex;
        }

        public void setFloorIndex(int floorIndex) {
            this.floorIndex = floorIndex;
        }
    }
}
