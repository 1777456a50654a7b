/*
 * Holds one part record for an elevator as a tree of plain Serializable data holders, with no
 * logic beyond get/set pairs. The top level carries identity, creation and pairing fields, plus
 * two nested objects. The first, partDetail, keeps its pictures per language as name/url lists.
 * The second, componentDetail, describes a component's configuration through int codes, int lists
 * and small select/value or range holders. Every nested type is a static class, so it carries no
 * hidden reference to an outer instance and can be created, stored or serialized on its own. Unset
 * references stay null and unset numbers stay 0 or false, so readers must check each level for
 * null before chaining getters.
 */
package com.solvebex.lcc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java serialization derives one
 * from each class's shape. Adding, removing or retyping a field therefore changes which previously
 * serialized forms can be read back.
 */
public class ElePartDetailBean implements Serializable {

    /**
     * This is null until setComponentDetail runs, so any chain such as
     * getComponentDetail().getSpeed() needs a null check at each step.
     */
    private ComponentDetailBean componentDetail;
    /**
     * createAt and createDate are two independent longs; nothing here derives one from the other,
     * so each one a reader relies on must be set on its own.
     */
    private long createAt;
    private String createBy;
    private long createDate;
    private String createUserId;
    /**
     * door and floor default to 0 and are stored without range checks, so an unset value cannot be
     * told apart from a real 0.
     */
    private int door;
    private String eleNo;
    private String elevatorId;
    private int floor;
    private String hardwareId;
    private String id;
    /**
     * The paired flag is not tied to pairedUserId or pairedBy. setPaired(false) leaves those two
     * strings as they were, so they must be cleared separately if readers consult them.
     */
    private boolean paired;
    private String partId;
    private PartDetailBean partDetail;
    private String pairedUserId;
    private String pairedBy;
    /**
     * This is stored as given with no bounds check; it defaults to 0 like the other ints.
     */
    private int pcsNameIndex;

    public ComponentDetailBean getComponentDetail() {
        return componentDetail;
    }

    public void setComponentDetail(ComponentDetailBean componentDetail) {
        this.componentDetail = componentDetail;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public int getDoor() {
        return door;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public String getEleNo() {
        return eleNo;
    }

    public void setEleNo(String eleNo) {
        this.eleNo = eleNo;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPaired() {
        return paired;
    }

    public void setPaired(boolean paired) {
        this.paired = paired;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getPairedUserId() {
        return pairedUserId;
    }

    public void setPairedUserId(String pairedUserId) {
        this.pairedUserId = pairedUserId;
    }

    public String getPairedBy() {
        return pairedBy;
    }

    public void setPairedBy(String pairedBy) {
        this.pairedBy = pairedBy;
    }

    public int getPcsNameIndex() {
        return pcsNameIndex;
    }

    public void setPcsNameIndex(int pcsNameIndex) {
        this.pcsNameIndex = pcsNameIndex;
    }


    public PartDetailBean getPartDetail() {
        return partDetail;
    }

    public void setPartDetail(PartDetailBean partDetail) {
        this.partDetail = partDetail;
    }

    /**
     * This holder's id and createDate are its own fields, separate from the same-named fields of
     * the enclosing record, so the two levels can hold different values.
     */
    public static class PartDetailBean implements Serializable {

        private String componentId;
        private long createDate;
        private String id;
        private PartNameBean partName;
        private String pdmPartNo;
        /**
         * Pictures sit two levels down, behind getVersionResources().getPictures(), and either
         * level may be null.
         */
        private VersionResourcesBean versionResources;

        public String getComponentId() {
            return componentId;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public PartNameBean getPartName() {
            return partName;
        }

        public void setPartName(PartNameBean partName) {
            this.partName = partName;
        }

        public String getPdmPartNo() {
            return pdmPartNo;
        }

        public void setPdmPartNo(String pdmPartNo) {
            this.pdmPartNo = pdmPartNo;
        }

        public VersionResourcesBean getVersionResources() {
            return versionResources;
        }

        public void setVersionResources(VersionResourcesBean versionResources) {
            this.versionResources = versionResources;
        }

        /**
         * This is only a wrapper around one pictures holder; with it unset, no picture list is
         * reachable at all.
         */
        public static class VersionResourcesBean implements Serializable {
            private PicturesBean pictures;

            public PicturesBean getPictures() {
                return pictures;
            }

            public void setPictures(PicturesBean pictures) {
                this.pictures = pictures;
            }

            /**
             * All three language lists hold ChineseListBean elements, so one element type serves
             * Chinese, English and German entries. A field added to that type appears in all three
             * lists.
             */
            public static class PicturesBean implements Serializable {
                private List<ChineseListBean> chineseList;
                private List<ChineseListBean> englishList;
                private List<ChineseListBean> germanList;

                /**
                 * The list getters here return the stored list itself rather than a copy, so
                 * adding or removing through the returned list changes this bean. The setters
                 * likewise keep the caller's list, and a list never set stays null.
                 */
                public List<ChineseListBean> getChineseList() {
                    return chineseList;
                }

                public void setChineseList(List<ChineseListBean> chineseList) {
                    this.chineseList = chineseList;
                }

                public List<ChineseListBean> getEnglishList() {
                    return englishList;
                }

                public void setEnglishList(List<ChineseListBean> englishList) {
                    this.englishList = englishList;
                }

                public List<ChineseListBean> getGermanList() {
                    return germanList;
                }

                public void setGermanList(List<ChineseListBean> germanList) {
                    this.germanList = germanList;
                }

                /**
                 * This is a name/url pair stored exactly as given; nothing here parses or
                 * validates the url string.
                 */
                public static class ChineseListBean implements Serializable {

                    private String name;
                    private String url;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }


            }
        }
    }

    /**
     * Most members are int codes or int lists whose meanings this class does not define. The
     * setters accept any value, so validation belongs to the code that fills or reads them.
     */
    public static class ComponentDetailBean  implements Serializable {

        private int availability;
        private int calculatedBy;
        private int componentIndex;
        /**
         * componentName and description share their type with PartDetailBean.partName, so a change
         * to that type affects all three places.
         */
        private PartNameBean componentName;
        private int componentType;
        private long createDate;
        private boolean createFromWeb;
        private PartNameBean description;
        /**
         * hexComponentIndex is a String kept beside the int componentIndex. Setting one never
         * updates the other, so both must be written together if readers use both.
         */
        private String hexComponentIndex;
        private String id;
        private boolean isExpirationReplacement;
        private int lifeUnit;
        private int location;
        private int motorType;
        private int reducedShaftHead;
        private int reducedShaftPit;
        private int shaftSensorType;
        private boolean status;
        private int sto;
        /**
         * height reuses SpeedBean, so height and speed share one string-based select/value shape;
         * changing SpeedBean changes both.
         */
        private SpeedBean height;
        private SpeedBean speed;
        private TotalFloorsBean totalFloors;
        private TotalPcsPerEleBean totalPcsPerEle;
        /**
         * These are boxed Integer lists, so an element can be null. Assigning such an element to
         * an int unboxes it and throws NullPointerException.
         */
        private List<Integer> controllerType;
        private List<Integer> doorType;
        private List<Integer> elevatorLocation;
        private List<Integer> elevatorModel;
        private List<LocationPicListBean> locationPicList;
        private List<Integer> machineRoomType;

        public int getAvailability() {
            return availability;
        }

        public void setAvailability(int availability) {
            this.availability = availability;
        }

        public int getCalculatedBy() {
            return calculatedBy;
        }

        public void setCalculatedBy(int calculatedBy) {
            this.calculatedBy = calculatedBy;
        }

        public int getComponentIndex() {
            return componentIndex;
        }

        public void setComponentIndex(int componentIndex) {
            this.componentIndex = componentIndex;
        }

        public PartNameBean getComponentName() {
            return componentName;
        }

        public void setComponentName(PartNameBean componentName) {
            this.componentName = componentName;
        }

        public int getComponentType() {
            return componentType;
        }

        public void setComponentType(int componentType) {
            this.componentType = componentType;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        /**
         * A boolean getter with a get prefix is still accepted by JavaBeans introspection, so the
         * property name seen by bean tools is createFromWeb.
         */
        public boolean getCreateFromWeb() {
            return createFromWeb;
        }

        public void setCreateFromWeb(boolean createFromWeb) {
            this.createFromWeb = createFromWeb;
        }

        public PartNameBean getDescription() {
            return description;
        }

        public void setDescription(PartNameBean description) {
            this.description = description;
        }

        public String getHexComponentIndex() {
            return hexComponentIndex;
        }

        public void setHexComponentIndex(String hexComponentIndex) {
            this.hexComponentIndex = hexComponentIndex;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The getter keeps is inside its name, so bean introspection reports a property named
         * isExpirationReplacement, matching the field. Renaming only the field or only the
         * accessor changes that property name.
         */
        public boolean getIsExpirationReplacement() {
            return isExpirationReplacement;
        }

        public void setIsExpirationReplacement(boolean isExpirationReplacement) {
            this.isExpirationReplacement = isExpirationReplacement;
        }

        public int getLifeUnit() {
            return lifeUnit;
        }

        public void setLifeUnit(int lifeUnit) {
            this.lifeUnit = lifeUnit;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public int getMotorType() {
            return motorType;
        }

        public void setMotorType(int motorType) {
            this.motorType = motorType;
        }

        public int getReducedShaftHead() {
            return reducedShaftHead;
        }

        public void setReducedShaftHead(int reducedShaftHead) {
            this.reducedShaftHead = reducedShaftHead;
        }

        public int getReducedShaftPit() {
            return reducedShaftPit;
        }

        public void setReducedShaftPit(int reducedShaftPit) {
            this.reducedShaftPit = reducedShaftPit;
        }

        public int getShaftSensorType() {
            return shaftSensorType;
        }

        public void setShaftSensorType(int shaftSensorType) {
            this.shaftSensorType = shaftSensorType;
        }

        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getSto() {
            return sto;
        }

        public void setSto(int sto) {
            this.sto = sto;
        }

        public SpeedBean getHeight() {
            return height;
        }

        public void setHeight(SpeedBean height) {
            this.height = height;
        }

        public SpeedBean getSpeed() {
            return speed;
        }

        public void setSpeed(SpeedBean speed) {
            this.speed = speed;
        }

        public TotalFloorsBean getTotalFloors() {
            return totalFloors;
        }

        public void setTotalFloors(TotalFloorsBean totalFloors) {
            this.totalFloors = totalFloors;
        }

        public TotalPcsPerEleBean getTotalPcsPerEle() {
            return totalPcsPerEle;
        }

        public void setTotalPcsPerEle(TotalPcsPerEleBean totalPcsPerEle) {
            this.totalPcsPerEle = totalPcsPerEle;
        }

        public List<Integer> getControllerType() {
            return controllerType;
        }

        public void setControllerType(List<Integer> controllerType) {
            this.controllerType = controllerType;
        }

        public List<Integer> getDoorType() {
            return doorType;
        }

        public void setDoorType(List<Integer> doorType) {
            this.doorType = doorType;
        }

        public List<Integer> getElevatorLocation() {
            return elevatorLocation;
        }

        public void setElevatorLocation(List<Integer> elevatorLocation) {
            this.elevatorLocation = elevatorLocation;
        }

        public List<Integer> getElevatorModel() {
            return elevatorModel;
        }

        public void setElevatorModel(List<Integer> elevatorModel) {
            this.elevatorModel = elevatorModel;
        }

        public List<LocationPicListBean> getLocationPicList() {
            return locationPicList;
        }

        public void setLocationPicList(List<LocationPicListBean> locationPicList) {
            this.locationPicList = locationPicList;
        }

        public List<Integer> getMachineRoomType() {
            return machineRoomType;
        }

        public void setMachineRoomType(List<Integer> machineRoomType) {
            this.machineRoomType = machineRoomType;
        }

        /**
         * This has the same name/url shape as ChineseListBean but is a separate type, so changes
         * to one do not carry over to the other.
         */
        public static class LocationPicListBean  implements Serializable{

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * select and value are Strings here, unlike the int pair in TotalFloorsBean. Numeric use
         * needs parsing, with handling for null or non-numeric text.
         */
        public static class SpeedBean implements Serializable {

            private String select;
            private String value;

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Both ints default to 0, so an unset floor selection reads as 0.
         */
        public static class TotalFloorsBean implements Serializable {

            private int select;
            private int value;

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * mustBe, sameAs and select are independent ints; nothing here checks them against each
         * other or against range.
         */
        public static class TotalPcsPerEleBean implements Serializable {

            private int mustBe;
            private RangeBean range;
            private int sameAs;
            private int select;

            public int getMustBe() {
                return mustBe;
            }

            public void setMustBe(int mustBe) {
                this.mustBe = mustBe;
            }

            public RangeBean getRange() {
                return range;
            }

            public void setRange(RangeBean range) {
                this.range = range;
            }

            public int getSameAs() {
                return sameAs;
            }

            public void setSameAs(int sameAs) {
                this.sameAs = sameAs;
            }

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }

            /**
             * Nothing enforces min <= defaultValue <= max. For example, setMin(5) followed by
             * setMax(2) stores both values as given, so consumers must check the ordering
             * themselves.
             */
            public static class RangeBean implements Serializable {

                private int defaultValue;
                private int max;
                private int min;
                /**
                 * The getter returns this list without copying, so changes made through it alter
                 * the bean, and a list never set stays null.
                 */
                private List<PartNameBean> pcsNameList;

                public int getDefaultValue() {
                    return defaultValue;
                }

                public void setDefaultValue(int defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public int getMax() {
                    return max;
                }

                public void setMax(int max) {
                    this.max = max;
                }

                public int getMin() {
                    return min;
                }

                public void setMin(int min) {
                    this.min = min;
                }

                public List<PartNameBean> getPcsNameList() {
                    return pcsNameList;
                }

                public void setPcsNameList(List<PartNameBean> pcsNameList) {
                    this.pcsNameList = pcsNameList;
                }

            }
        }
    }
}
