/*
 * Holds the detail of one part as a flat set of values read and written through accessors. It
 * keeps the current PartNameBean beside the old name, number and hardware id, life figures, door
 * count and floor names, and nested EleNameBean and TotalPcsPerEleBean types. None of these
 * classes implements Serializable, unlike the similar nested types in PairProductionBean. No
 * accessor validates or copies.
 */
package com.solvebex.lcc.bean;

import java.util.List;

public class PartDetailBean {
    private int componentType;
    /**
     * currentLife, expectedLife and lifeUnit are stored independently. No code in this class
     * compares them or applies lifeUnit to either long.
     */
    private long currentLife;
    private int doors;
    private EleNameBean eleName;
    private String eleNo;
    private long expectedLife;
    /**
     * The setter keeps the caller's list reference, and the getter returns it unchanged. Changes
     * made through either side are therefore visible to both.
     */
    private List<String> floorNames;
    /**
     * Defaults to false. It is read through isNewPart() and written through setIsNewPart.
     */
    private boolean isNewPart;
    private int lifeUnit;
    /**
     * The old* fields sit beside partName without being linked to it. Setting partName leaves
     * oldPartName, oldPartNo and oldHardwareId as they were.
     */
    private String oldHardwareId;
    private PartNameBean oldPartName;
    private String oldPartNo;
    private PartNameBean partName;
    private TotalPcsPerEleBean totalPcsPerEle;

    public int getComponentType() {
        return componentType;
    }

    public long getCurrentLife() {
        return currentLife;
    }

    public int getDoors() {
        return doors;
    }

    public EleNameBean getEleName() {
        return eleName;
    }

    public String getEleNo() {
        return eleNo;
    }

    public long getExpectedLife() {
        return expectedLife;
    }

    public List<String> getFloorNames() {
        return floorNames;
    }

    public int getLifeUnit() {
        return lifeUnit;
    }

    public String getOldHardwareId() {
        return oldHardwareId;
    }

    public PartNameBean getOldPartName() {
        return oldPartName;
    }

    public String getOldPartNo() {
        return oldPartNo;
    }

    public PartNameBean getPartName() {
        return partName;
    }

    public TotalPcsPerEleBean getTotalPcsPerEle() {
        return totalPcsPerEle;
    }

    public boolean isNewPart() {
        return isNewPart;
    }

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public void setCurrentLife(long currentLife) {
        this.currentLife = currentLife;
    }

    public void setDoors(int doors) {
        this.doors = doors;
    }

    public void setEleName(EleNameBean eleName) {
        this.eleName = eleName;
    }

    public void setEleNo(String eleNo) {
        this.eleNo = eleNo;
    }

    public void setExpectedLife(long expectedLife) {
        this.expectedLife = expectedLife;
    }

    public void setFloorNames(List<String> floorNames) {
        this.floorNames = floorNames;
    }

    public void setIsNewPart(boolean isNewPart) {
        this.isNewPart = isNewPart;
    }

    public void setLifeUnit(int lifeUnit) {
        this.lifeUnit = lifeUnit;
    }

    public void setOldHardwareId(String oldHardwareId) {
        this.oldHardwareId = oldHardwareId;
    }

    public void setOldPartName(PartNameBean oldPartName) {
        this.oldPartName = oldPartName;
    }

    public void setOldPartNo(String oldPartNo) {
        this.oldPartNo = oldPartNo;
    }

    public void setPartName(PartNameBean partName) {
        this.partName = partName;
    }

    public void setTotalPcsPerEle(TotalPcsPerEleBean totalPcsPerEle) {
        this.totalPcsPerEle = totalPcsPerEle;
    }

    /**
     * This is a separate type from PairPartBean.EleNameBean with the same four fields. Values do
     * not convert between the two without copying.
     */
    public static class EleNameBean {
        private String de_de;
        private String en_us;
        private String zh_cn;
        private String zh_hk;

        public String getDe_de() {
            return de_de;
        }

        public String getEn_us() {
            return en_us;
        }

        public String getZh_cn() {
            return zh_cn;
        }

        public String getZh_hk() {
            return zh_hk;
        }

        public void setDe_de(String de_de) {
            this.de_de = de_de;
        }

        public void setEn_us(String en_us) {
            this.en_us = en_us;
        }

        public void setZh_cn(String zh_cn) {
            this.zh_cn = zh_cn;
        }

        public void setZh_hk(String zh_hk) {
            this.zh_hk = zh_hk;
        }
    }

    /**
     * It mirrors PairProductionBean's TotalPcsPerEleBean but is a distinct, non-Serializable type.
     * Its ints default to 0 and range defaults to null.
     */
    public static class TotalPcsPerEleBean {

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

        public static class RangeBean {

            private int defaultValue;
            private int max;
            private int min;
            /**
             * This list holds the shared PartNameBean, where PairProductionBean's RangeBean uses
             * its own PcsNameListBean with the same fields. min, max and defaultValue go unchecked
             * here too.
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

            public void setPcsNameList(List<PartNameBean> pcsNameList) {
                this.pcsNameList = pcsNameList;
            }
        }
    }
}
