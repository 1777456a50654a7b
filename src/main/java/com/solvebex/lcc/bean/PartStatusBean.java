/*
 * Holds a nested data record in plain objects. The top-level fields carry identifiers, numeric
 * settings, life counters and flags. Nested static classes group the per-language names, the speed
 * and height choices, the count rules with their range, and the version resources with media lists
 * split by language. Each class only stores and returns values through getter and setter pairs,
 * with no validation, copying or derived state, so whatever a caller or mapper puts in is read
 * back unchanged. Every class here implements Serializable, so an instance can be written with
 * Java serialization only if the referenced PartNameBean and Picture objects are serializable too.
 */
package com.solvebex.lcc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class PartStatusBean implements Serializable {

    private String id;
    private String eleId;
    private String eleNo;
    /**
     * Typed as PartNameBean rather than String, as are inspectionMethod, manufacturerName,
     * partName and measuringStandard, so these values are whole objects that stay null until set.
     */
    private PartNameBean description;
    private String componentId;
    private String createUserId;
    private PartNameBean inspectionMethod;
    private PartNameBean manufacturerName;
    /**
     * Primitive int fields like this one read 0 when never set, so a stored 0 cannot be told apart
     * from a missing value; the same holds for the long fields, and for the boolean fields, which
     * read false.
     */
    private int door;
    /**
     * SpeedBean and HeightBean have the same select-plus-value shape but are separate types, so a
     * value of one cannot be assigned to the other field.
     */
    private SpeedBean speed;
    private int shaftSensorType;
    private PartNameBean partName;
    private String pdmPartNo;
    private HeightBean height;
    private String hardwareId;
    /**
     * Kept as a separate int beside expectedLife and currentLife; nothing in this class converts
     * between units or checks that currentLife stays within expectedLife.
     */
    private int lifeUnit;
    /**
     * expectedLife and currentLife are long, so values beyond the int range fit; this class does
     * no arithmetic on them.
     */
    private long expectedLife;
    private long currentLife;
    private boolean status;
    /**
     * Stored as a raw long with no unit or conversion applied here, like createWarningAt, so any
     * formatting is left to the caller.
     */
    private long createDate;
    private int floor;
    private int componentIndex;
    private long createWarningAt;
    private PartNameBean measuringStandard;
    private int location;
    private EleNameBean eleName;
    private TotalPcsPerEleBean totalPcsPerEle;
    /**
     * These five lists are stored and returned by reference without a copy, so changes made
     * through a getter's result, or to a list after it was handed to a setter, show up in this
     * object; each stays null until set.
     */
    private List<Integer> machineRoomType;
    private List<Integer> elevatorModel;
    private List<Integer> controllerType;
    private List<Integer> doorType;
    private List<Integer> elevatorLocation;
    private int config;
    private boolean defaultPart;
    private boolean createFromWeb;
    private int pcsNameIndex;
    private int componentType;
    /**
     * Stays null until set, so callers must check it before reaching into its documents, pictures
     * or videos.
     */
    private VersionResourcesBean versionResources;

    public PartNameBean getPartName() {
        return partName;
    }

    public void setPartName(PartNameBean partName) {
        this.partName = partName;
    }

    public int getComponentType() {
        return componentType;
    }

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public void setPcsNameIndex(int pcsNameIndex) {
        this.pcsNameIndex = pcsNameIndex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEleId() {
        return eleId;
    }

    public void setEleId(String eleId) {
        this.eleId = eleId;
    }

    public String getEleNo() {
        return eleNo;
    }

    public void setEleNo(String eleNo) {
        this.eleNo = eleNo;
    }

    public PartNameBean getDescription() {
        return description;
    }

    public void setDescription(PartNameBean description) {
        this.description = description;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public PartNameBean getInspectionMethod() {
        return inspectionMethod;
    }

    public void setInspectionMethod(PartNameBean inspectionMethod) {
        this.inspectionMethod = inspectionMethod;
    }

    public PartNameBean getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(PartNameBean manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public int getDoor() {
        return door;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public SpeedBean getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedBean speed) {
        this.speed = speed;
    }

    public int getShaftSensorType() {
        return shaftSensorType;
    }

    public void setShaftSensorType(int shaftSensorType) {
        this.shaftSensorType = shaftSensorType;
    }

    public int getPcsNameIndex() {
        return pcsNameIndex;
    }

    public String getPdmPartNo() {
        return pdmPartNo;
    }

    public void setPdmPartNo(String pdmPartNo) {
        this.pdmPartNo = pdmPartNo;
    }

    public HeightBean getHeight() {
        return height;
    }

    public void setHeight(HeightBean height) {
        this.height = height;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public int getLifeUnit() {
        return lifeUnit;
    }

    public void setLifeUnit(int lifeUnit) {
        this.lifeUnit = lifeUnit;
    }

    public long getExpectedLife() {
        return expectedLife;
    }

    public void setExpectedLife(long expectedLife) {
        this.expectedLife = expectedLife;
    }

    public long getCurrentLife() {
        return currentLife;
    }

    public void setCurrentLife(long currentLife) {
        this.currentLife = currentLife;
    }

    /**
     * Boolean getters here use the get prefix rather than is, which standard JavaBeans
     * introspection also accepts for boolean properties.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getComponentIndex() {
        return componentIndex;
    }

    public void setComponentIndex(int componentIndex) {
        this.componentIndex = componentIndex;
    }

    public long getCreateWarningAt() {
        return createWarningAt;
    }

    public void setCreateWarningAt(long createWarningAt) {
        this.createWarningAt = createWarningAt;
    }

    public PartNameBean getMeasuringStandard() {
        return measuringStandard;
    }

    public void setMeasuringStandard(PartNameBean measuringStandard) {
        this.measuringStandard = measuringStandard;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public EleNameBean getEleName() {
        return eleName;
    }

    public void setEleName(EleNameBean eleName) {
        this.eleName = eleName;
    }

    public TotalPcsPerEleBean getTotalPcsPerEle() {
        return totalPcsPerEle;
    }

    public void setTotalPcsPerEle(TotalPcsPerEleBean totalPcsPerEle) {
        this.totalPcsPerEle = totalPcsPerEle;
    }

    public List<Integer> getMachineRoomType() {
        return machineRoomType;
    }

    public void setMachineRoomType(List<Integer> machineRoomType) {
        this.machineRoomType = machineRoomType;
    }

    public List<Integer> getElevatorModel() {
        return elevatorModel;
    }

    public void setElevatorModel(List<Integer> elevatorModel) {
        this.elevatorModel = elevatorModel;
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

    public int getConfig() {
        return config;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public boolean getDefaultPart() {
        return defaultPart;
    }

    public void setDefaultPart(boolean defaultPart) {
        this.defaultPart = defaultPart;
    }

    public boolean getCreateFromWeb() {
        return createFromWeb;
    }

    public void setCreateFromWeb(boolean createFromWeb) {
        this.createFromWeb = createFromWeb;
    }

    public VersionResourcesBean getVersionResources() {
        return versionResources;
    }

    public void setVersionResources(VersionResourcesBean versionResources) {
        this.versionResources = versionResources;
    }

    /**
     * Holds one text value per language key; the accessor names keep the fields' underscore
     * spellings, and a language that was never set returns null rather than falling back to
     * another language.
     */
    public static class EleNameBean implements Serializable {

        private String en_us;
        private String zh_cn;
        private String de_de;
        private String zh_hk;

        public String getEn_us() {
            return en_us;
        }

        public void setEn_us(String en_us) {
            this.en_us = en_us;
        }

        public String getZh_cn() {
            return zh_cn;
        }

        public void setZh_cn(String zh_cn) {
            this.zh_cn = zh_cn;
        }

        public String getDe_de() {
            return de_de;
        }

        public void setDe_de(String de_de) {
            this.de_de = de_de;
        }

        public String getZh_hk() {
            return zh_hk;
        }

        public void setZh_hk(String zh_hk) {
            this.zh_hk = zh_hk;
        }
    }

    /**
     * Pairs an int selector with a boxed Double; when value was never set it is null, and unboxing
     * it, as in double v = speed.getValue(), throws NullPointerException, while select reads 0 in
     * the same case.
     */
    public static class SpeedBean implements Serializable {

        private int select;
        private Double value;

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }

    /**
     * Same shape and null behavior as SpeedBean, kept as its own type for the height field.
     */
    public static class HeightBean implements Serializable {

        private int select;
        private Double value;

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }

    /**
     * Groups three int settings, sameAs, mustBe and select, plus an optional RangeBean; no method
     * here chooses between them or checks that they agree, so that decision lies with whoever
     * reads this object.
     */
    public static class TotalPcsPerEleBean implements Serializable {

        private int sameAs;
        private int mustBe;
        private RangeBean range;
        private int select;

        public int getSameAs() {
            return sameAs;
        }

        public void setSameAs(int sameAs) {
            this.sameAs = sameAs;
        }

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

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        /**
         * Setters accept any numbers, so inconsistent bounds are stored exactly as given; for
         * example min 5, max 2 and defaultValue 9 are all kept without complaint.
         */
        public static class RangeBean implements Serializable {

            private int min;
            private int max;
            private int defaultValue;
            /**
             * Stored by reference and may be null; this class does not tie its length to min, max
             * or defaultValue.
             */
            private List<PartNameBean> pcsNameList;

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public int getDefaultValue() {
                return defaultValue;
            }

            public void setDefaultValue(int defaultValue) {
                this.defaultValue = defaultValue;
            }

            public List<PartNameBean> getPcsNameList() {
                return pcsNameList;
            }

            public void setPcsNameList(List<PartNameBean> pcsNameList) {
                this.pcsNameList = pcsNameList;
            }
        }

    }

    /**
     * Carries two version strings plus media. Documents, pictures and videos each hold three lists
     * of Picture, while hardwareHelpPics is a single list not split by language.
     */
    public static class VersionResourcesBean implements Serializable {

        private String firmwareVersion;
        private String hardwareVersion;
        private DocumentsBean documents;
        private PicturesBean pictures;
        private VideosBean videos;
        private List<Picture> hardwareHelpPics;

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public String getHardwareVersion() {
            return hardwareVersion;
        }

        public void setHardwareVersion(String hardwareVersion) {
            this.hardwareVersion = hardwareVersion;
        }

        public DocumentsBean getDocuments() {
            return documents;
        }

        public void setDocuments(DocumentsBean documents) {
            this.documents = documents;
        }

        public PicturesBean getPictures() {
            return pictures;
        }

        public void setPictures(PicturesBean pictures) {
            this.pictures = pictures;
        }

        public VideosBean getVideos() {
            return videos;
        }

        public void setVideos(VideosBean videos) {
            this.videos = videos;
        }

        public List<Picture> getHardwareHelpPics() {
            return hardwareHelpPics;
        }

        public void setHardwareHelpPics(List<Picture> hardwareHelpPics) {
            this.hardwareHelpPics = hardwareHelpPics;
        }

        /**
         * DocumentsBean, PicturesBean and VideosBean share the same three-list layout yet are
         * separate types, so a change to one layout does not carry over to the others.
         */
        public static class DocumentsBean implements Serializable {
            /**
             * Each language has its own list; a language with nothing set returns null, not an
             * empty list, so callers must check before iterating.
             */
            private List<Picture> englishList;
            private List<Picture> germanList;
            private List<Picture> chineseList;

            public List<Picture> getEnglishList() {
                return englishList;
            }

            public void setEnglishList(List<Picture> englishList) {
                this.englishList = englishList;
            }

            public List<Picture> getGermanList() {
                return germanList;
            }

            public void setGermanList(List<Picture> germanList) {
                this.germanList = germanList;
            }

            public List<Picture> getChineseList() {
                return chineseList;
            }

            public void setChineseList(List<Picture> chineseList) {
                this.chineseList = chineseList;
            }
        }

        /**
         * Image lists per language, with the same null rules as DocumentsBean.
         */
        public static class PicturesBean implements Serializable {
            private List<Picture> englishList;
            private List<Picture> germanList;
            private List<Picture> chineseList;

            public List<Picture> getEnglishList() {
                return englishList;
            }

            public void setEnglishList(List<Picture> englishList) {
                this.englishList = englishList;
            }

            public List<Picture> getGermanList() {
                return germanList;
            }

            public void setGermanList(List<Picture> germanList) {
                this.germanList = germanList;
            }

            public List<Picture> getChineseList() {
                return chineseList;
            }

            public void setChineseList(List<Picture> chineseList) {
                this.chineseList = chineseList;
            }
        }

        /**
         * Video entries are also typed as Picture, so one element type serves documents, images
         * and videos.
         */
        public static class VideosBean implements Serializable {
            private List<Picture> englishList;
            private List<Picture> germanList;
            private List<Picture> chineseList;

            public List<Picture> getEnglishList() {
                return englishList;
            }

            public void setEnglishList(List<Picture> englishList) {
                this.englishList = englishList;
            }

            public List<Picture> getGermanList() {
                return germanList;
            }

            public void setGermanList(List<Picture> germanList) {
                this.germanList = germanList;
            }

            public List<Picture> getChineseList() {
                return chineseList;
            }

            public void setChineseList(List<Picture> chineseList) {
                this.chineseList = chineseList;
            }
        }
    }
}
