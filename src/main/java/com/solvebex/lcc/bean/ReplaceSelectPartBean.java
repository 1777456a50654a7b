/*
 * Serializable record of one selectable part: string ids, a selection flag, int component type and
 * location, and three nested objects for part name, description and totalPcsPerEle. Three static
 * nested classes give those nested objects their shape: two separate three-locale text types, and
 * a count type whose RangeBean adds min, max, a default and a list of names. Every method is a
 * plain getter or setter. Getters hand back the stored nested references, so changes made through
 * a returned object show in this one. Java serialization walks the whole nested graph, which is
 * why every nested class also implements Serializable.
 */
package com.solvebex.lcc.bean;

import java.io.Serializable;
import java.util.List;

public class ReplaceSelectPartBean implements Serializable {
    /**
     * Starts at 1 rather than 0, as does doorIndex, so a fresh object already reports floor and
     * door index 1.
     */
    private int floorIndex = 1;
    private int doorIndex = 1;
    /**
     * Starts at 0, unlike floorIndex and doorIndex.
     */
    private int pcsIndex = 0;
    /**
     * False until setSelcet(true) is called; its getter is named isSelcet, following the boolean
     * accessor convention.
     */
    private boolean selcet;
    private int componentType;
    /**
     * The nested objects are null until set, so callers must check before reading through them.
     */
    private DescriptionBean description;
    private String elevatorId;
    private String id;
    private int location;
    private String partId;
    private PartNameBean partName;
    private String pdmPartNo;
    private TotalPcsPerEleBean totalPcsPerEle;

    public int getComponentType() {
        return componentType;
    }

    public DescriptionBean getDescription() {
        return description;
    }

    public int getDoorIndex() {
        return doorIndex;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public int getFloorIndex() {
        return floorIndex;
    }

    public String getId() {
        return id;
    }

    public int getLocation() {
        return location;
    }

    public String getPartId() {
        return partId;
    }

    /**
     * The qualified return type is the same PartNameBean declared below.
     */
    public ReplaceSelectPartBean.PartNameBean getPartName() {
        return partName;
    }

    public int getPcsIndex() {
        return pcsIndex;
    }

    public String getPdmPartNo() {
        return pdmPartNo;
    }

    public TotalPcsPerEleBean getTotalPcsPerEle() {
        return totalPcsPerEle;
    }

    public boolean isSelcet() {
        return selcet;
    }

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public void setDescription(DescriptionBean description) {
        this.description = description;
    }

    public void setDoorIndex(int doorIndex) {
        this.doorIndex = doorIndex;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public void setFloorIndex(int floorIndex) {
        this.floorIndex = floorIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setPartName(ReplaceSelectPartBean.PartNameBean partName) {
        this.partName = partName;
    }

    public void setPcsIndex(int pcsIndex) {
        this.pcsIndex = pcsIndex;
    }

    public void setPdmPartNo(String pdmPartNo) {
        this.pdmPartNo = pdmPartNo;
    }

    public void setSelcet(boolean selcet) {
        this.selcet = selcet;
    }

    public void setTotalPcsPerEle(ReplaceSelectPartBean.TotalPcsPerEleBean totalPcsPerEle) {
        this.totalPcsPerEle = totalPcsPerEle;
    }

    /**
     * Three strings named for the zh-CN, en-US and de-DE locales. PartNameBean has the same shape
     * but is a separate type, so an instance of one cannot be assigned where the other is
     * expected.
     */
    public static class DescriptionBean implements Serializable {

        private String enUs;
        private String deDe;
        private String zhCn;

        public String getDeDe() {
            return deDe;
        }

        public String getEnUs() {
            return enUs;
        }

        public String getZhCn() {
            return zhCn;
        }

        public void setDeDe(String deDe) {
            this.deDe = deDe;
        }

        public void setEnUs(String enUs) {
            this.enUs = enUs;
        }

        public void setZhCn(String zhCn) {
            this.zhCn = zhCn;
        }
    }

    public static class PartNameBean implements Serializable {

        private String enUs;
        private String deDe;
        private String zhCn;

        public String getDeDe() {
            return deDe;
        }

        public String getEnUs() {
            return enUs;
        }

        public String getZhCn() {
            return zhCn;
        }

        public void setDeDe(String deDe) {
            this.deDe = deDe;
        }

        public void setEnUs(String enUs) {
            this.enUs = enUs;
        }

        public void setZhCn(String zhCn) {
            this.zhCn = zhCn;
        }
    }

    /**
     * Holds four ints and a RangeBean. Only getters and setters touch them, so no relation between
     * mustBe, sameAs, select and the range is enforced here.
     */
    public static class TotalPcsPerEleBean implements Serializable {

        private int mustBe;
        private RangeBean range;
        private int sameAs;
        private int select;

        public int getMustBe() {
            return mustBe;
        }

        public RangeBean getRange() {
            return range;
        }

        public int getSameAs() {
            return sameAs;
        }

        public int getSelect() {
            return select;
        }

        public void setMustBe(int mustBe) {
            this.mustBe = mustBe;
        }

        public void setRange(RangeBean range) {
            this.range = range;
        }

        public void setSameAs(int sameAs) {
            this.sameAs = sameAs;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        /**
         * min, max and defaultValue are plain ints that all start at 0, with no check that min <=
         * defaultValue <= max.
         */
        public static class RangeBean implements Serializable {

            private int defaultValue;
            private int max;
            private int min;
            /**
             * PartNameBean here resolves to ReplaceSelectPartBean.PartNameBean, so each entry
             * carries the same three locale strings as partName. Serializing this object also
             * needs the runtime List implementation to be serializable, as ArrayList is.
             */
            private List<PartNameBean> pcsNameList;

            public int getDefaultValue() {
                return defaultValue;
            }

            public int getMax() {
                return max;
            }

            public int getMin() {
                return min;
            }

            public List<PartNameBean> getPcsNameList() {
                return pcsNameList;
            }

            public void setDefaultValue(int defaultValue) {
                this.defaultValue = defaultValue;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public void setMin(int min) {
                this.min = min;
            }

            /**
             * Stores the given list itself rather than a copy, so later changes by the caller show
             * in this object.
             */
            public void setPcsNameList(List<PartNameBean> pcsNameList) {
                this.pcsNameList = pcsNameList;
            }
        }
    }
}
