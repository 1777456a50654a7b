/*
 * Holds one production snapshot as a Serializable object graph. The top level keeps three lists of
 * AllPartsBean with three separate int counts, an id and number pair, and a long createDate. Each
 * AllPartsBean nests a quantity rule (TotalPcsPerEleBean, then RangeBean, then PcsNameListBean)
 * and per-language picture lists (VersionResourcesBean, then PicturesBean, then LanguageListBean).
 * Every class in the graph, and the PartNameBean it references, implements Serializable, so Java
 * serialization can write the whole graph as long as the List instances put in it are serializable
 * too.
 */
package com.solvebex.lcc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field therefore makes bytes serialized before the change fail to
 * deserialize.
 */
public class PairProductionBean implements Serializable{

    private List<AllPartsBean> allParts;
    /**
     * This count is stored on its own and is never derived from allParts. For example, after
     * setAllParts is given a list of 3 parts, getAllTotal still returns 0 until setAllTotal(3) is
     * called. The same holds for notPairedTotal and pairedTotal.
     */
    private int allTotal;
    /**
     * A long that defaults to 0 when it is never set. No code here interprets it.
     */
    private long createDate;
    private String elevatorId;
    private String elevatorNo;
    /**
     * Nothing keeps notPairedParts and pairedParts a split of allParts. One AllPartsBean instance
     * may sit in several lists, and Java serialization then writes it once and restores it as one
     * shared object.
     */
    private List<AllPartsBean> notPairedParts;
    private int notPairedTotal;
    private List<AllPartsBean> pairedParts;
    private int pairedTotal;

    /**
     * Returns the stored list itself rather than a copy. Adding to or removing from the result
     * changes this bean, and a list the caller keeps after the setter call stays shared in the
     * same way.
     */
    public List<AllPartsBean> getAllParts() {
        return allParts;
    }

    public int getAllTotal() {
        return allTotal;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public String getElevatorNo() {
        return elevatorNo;
    }

    public List<AllPartsBean> getNotPairedParts() {
        return notPairedParts;
    }

    public int getNotPairedTotal() {
        return notPairedTotal;
    }

    public List<AllPartsBean> getPairedParts() {
        return pairedParts;
    }

    public int getPairedTotal() {
        return pairedTotal;
    }

    public void setAllParts(List<AllPartsBean> allParts) {
        this.allParts = allParts;
    }

    public void setAllTotal(int allTotal) {
        this.allTotal = allTotal;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public void setElevatorNo(String elevatorNo) {
        this.elevatorNo = elevatorNo;
    }

    public void setNotPairedParts(List<AllPartsBean> notPairedParts) {
        this.notPairedParts = notPairedParts;
    }

    public void setNotPairedTotal(int notPairedTotal) {
        this.notPairedTotal = notPairedTotal;
    }

    public void setPairedParts(List<AllPartsBean> pairedParts) {
        this.pairedParts = pairedParts;
    }

    public void setPairedTotal(int pairedTotal) {
        this.pairedTotal = pairedTotal;
    }

    /**
     * Being a static nested class, it holds no link to an enclosing PairProductionBean and can be
     * created on its own as new PairProductionBean.AllPartsBean(). Its fields start at null or 0
     * until they are set.
     */
    public static class AllPartsBean   implements Serializable{

        private String componentId;
        private long createDate;
        private String createUserId;
        /**
         * door and floor are ints that default to 0. An unset value therefore reads the same as an
         * explicit 0.
         */
        private int door;
        private int floor;
        private String hardwareId;
        private String id;
        /**
         * This uses the top-level PartNameBean rather than a nested type. That class is
         * Serializable, which this part of the graph needs when it is serialized.
         */
        private PartNameBean partName;
        private int pcsNameIndex;
        private String pdmPartNo;
        private TotalPcsPerEleBean totalPcsPerEle;
        private VersionResourcesBean versionResources;

        public String getComponentId() {
            return componentId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public int getDoor() {
            return door;
        }

        public int getFloor() {
            return floor;
        }

        public String getHardwareId() {
            return hardwareId;
        }

        public String getId() {
            return id;
        }

        public PartNameBean getPartName() {
            return partName;
        }

        public int getPcsNameIndex() {
            return pcsNameIndex;
        }

        public String getPdmPartNo() {
            return pdmPartNo;
        }

        public TotalPcsPerEleBean getTotalPcsPerEle() {
            return totalPcsPerEle;
        }

        public VersionResourcesBean getVersionResources() {
            return versionResources;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setDoor(int door) {
            this.door = door;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public void setHardwareId(String hardwareId) {
            this.hardwareId = hardwareId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPartName(PartNameBean partName) {
            this.partName = partName;
        }

        public void setPcsNameIndex(int pcsNameIndex) {
            this.pcsNameIndex = pcsNameIndex;
        }

        public void setPdmPartNo(String pdmPartNo) {
            this.pdmPartNo = pdmPartNo;
        }

        public void setTotalPcsPerEle(TotalPcsPerEleBean totalPcsPerEle) {
            this.totalPcsPerEle = totalPcsPerEle;
        }

        public void setVersionResources(VersionResourcesBean versionResources) {
            this.versionResources = versionResources;
        }

        /**
         * All four ints default to 0, and range stays null until setRange is called. Code reading
         * range.getMin() must handle that null.
         */
        public static class TotalPcsPerEleBean  implements Serializable{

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
             * min, max and defaultValue are stored as given and never checked against each other.
             * For example, setMin(5) followed by setMax(2) leaves min 5 and max 2, and a
             * defaultValue of 9 is kept as well.
             */
            public static class RangeBean  implements Serializable{

                private int defaultValue;
                private int max;
                private int min;
                private List<PcsNameListBean> pcsNameList;

                public int getDefaultValue() {
                    return defaultValue;
                }

                public int getMax() {
                    return max;
                }

                public int getMin() {
                    return min;
                }

                public List<PcsNameListBean> getPcsNameList() {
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

                public void setPcsNameList(List<PcsNameListBean> pcsNameList) {
                    this.pcsNameList = pcsNameList;
                }

                /**
                 * This has the same three fields as PartNameBean but is a distinct type. A
                 * PartNameBean, or PartDetailBean's pcsNameList, cannot be placed in this list
                 * without copying each string.
                 */
                public static class PcsNameListBean  implements Serializable{

                    private String deDe;
                    private String enUs;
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
            }
        }

        public static class VersionResourcesBean  implements Serializable{

            private PicturesBean pictures;

            public PicturesBean getPictures() {
                return pictures;
            }

            public void setPictures(PicturesBean pictures) {
                this.pictures = pictures;
            }

            /**
             * The three lists are independent. One may be null or empty while the others hold
             * entries, and nothing matches entries across them.
             */
            public static class PicturesBean  implements Serializable{

                private List<LanguageListBean> chineseList;
                private List<LanguageListBean> englishList;
                private List<LanguageListBean> germanList;

                public List<LanguageListBean> getChineseList() {
                    return chineseList;
                }

                public List<LanguageListBean> getEnglishList() {
                    return englishList;
                }

                public List<LanguageListBean> getGermanList() {
                    return germanList;
                }

                public void setChineseList(List<LanguageListBean> chineseList) {
                    this.chineseList = chineseList;
                }

                public void setEnglishList(List<LanguageListBean> englishList) {
                    this.englishList = englishList;
                }

                public void setGermanList(List<LanguageListBean> germanList) {
                    this.germanList = germanList;
                }

                /**
                 * name and url are plain strings that are stored unparsed. No format is checked on
                 * url.
                 */
                public static class LanguageListBean  implements Serializable{

                    private String name;
                    private String url;

                    public String getName() {
                        return name;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
    }
}
