/*
 * Holds one nested response: a top-level id plus a result that carries a code, a message and a
 * data block listing devices, and each device carries its own channel list and aplist. The types
 * nest as static classes, so a caller walks getResult().getData().getDeviceList() and then each
 * device's getChannels() or getAplist(). No member checks or copies anything: a setter stores the
 * given reference and the matching getter returns that same reference. Any reference field that
 * was never set reads as null, and count reads as 0.
 */
package com.solvebex.librarylcplayer.entity;

import java.util.List;

public class DeviceOpenDetailListResp {

    /**
     * The top-level id is separate from anything inside result; setting one never changes the
     * other.
     */
    private String id;
    /**
     * Null until set, so code that walks the chain to getData() must check this first or risk a
     * NullPointerException.
     */
    private ResultBean result;

    public String getId() {
        return id;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Status wrapper. Its code is a String here, while InmacBean, PairBean and QrCodeBean keep
     * code as an int, so checks on this code must compare strings, not numbers.
     */
    public static class ResultBean {

        private String code;
        private String msg;
        /**
         * Can still be null when code and msg are set, so a result with a message does not
         * guarantee a data block.
         */
        private DataBean data;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Carries the device list together with a separately stored count.
         */
        public static class DataBean {

            /**
             * Stored apart from deviceList, and no code here ties it to deviceList.size(). The two
             * values can differ, so a loop over devices should be bounded by the list, not by this
             * number.
             */
            private int count;
            /**
             * The list reference is kept as given, so a change made through the list returned by
             * getDeviceList() is seen by every later reader of this holder.
             */
            private List<DeviceListBean> deviceList;

            public int getCount() {
                return count;
            }

            public List<DeviceListBean> getDeviceList() {
                return deviceList;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDeviceList(List<DeviceListBean> deviceList) {
                this.deviceList = deviceList;
            }

            /**
             * One device record. Every scalar field is a String, including status and version, so
             * any numeric or flag meaning has to be parsed by the caller.
             */
            public static class DeviceListBean {

                private String name;
                private String deviceId;
                private String playToken;
                private String catalog;
                private String ability;
                private String encryptMode;
                private String version;
                private String brand;
                private String deviceModel;
                /**
                 * status is text, not a boolean or an enum, so a check on it is a string
                 * comparison and is case-sensitive under equals().
                 */
                private String status;
                private String accessType;
                /**
                 * Null when unset and may also be empty, so both cases need handling before
                 * iterating.
                 */
                private List<ChannelsBean> channels;
                /**
                 * Kept fully separate from channels; filling one list leaves the other null.
                 */
                private List<AplistBean> aplist;

                public String getName() {
                    return name;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public String getPlayToken() {
                    return playToken;
                }

                public String getCatalog() {
                    return catalog;
                }

                public String getAbility() {
                    return ability;
                }

                public String getEncryptMode() {
                    return encryptMode;
                }

                public List<ChannelsBean> getChannels() {
                    return channels;
                }

                public String getVersion() {
                    return version;
                }

                public String getBrand() {
                    return brand;
                }

                public String getDeviceModel() {
                    return deviceModel;
                }

                public String getStatus() {
                    return status;
                }

                public String getAccessType() {
                    return accessType;
                }

                public List<AplistBean> getAplist() {
                    return aplist;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public void setPlayToken(String playToken) {
                    this.playToken = playToken;
                }

                public void setCatalog(String catalog) {
                    this.catalog = catalog;
                }

                public void setAbility(String ability) {
                    this.ability = ability;
                }

                public void setEncryptMode(String encryptMode) {
                    this.encryptMode = encryptMode;
                }

                public void setChannels(List<ChannelsBean> channels) {
                    this.channels = channels;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public void setDeviceModel(String deviceModel) {
                    this.deviceModel = deviceModel;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setAccessType(String accessType) {
                    this.accessType = accessType;
                }

                public void setAplist(List<AplistBean> aplist) {
                    this.aplist = aplist;
                }

                /**
                 * One channel of a device. It repeats deviceId so a channel can be matched to its
                 * device without the parent object, but nothing here keeps that value equal to the
                 * parent's deviceId.
                 */
                public static class ChannelsBean {

                    private String channelId;
                    private String channelName;
                    /**
                     * status and cameraStatus are two independent fields; writing one leaves the
                     * other as it was.
                     */
                    private String status;
                    private String cameraStatus;
                    /**
                     * Kept as a raw String; no URL parsing or validation happens here.
                     */
                    private String picUrl;
                    /**
                     * ability exists on both the channel and the device, and each is its own field
                     * with no link between them.
                     */
                    private String ability;
                    private String remindStatus;
                    private String storageStrategyStatus;
                    private String shareFunctions;
                    private String shareStatus;
                    /**
                     * Duplicates the device-level deviceId by value only; updating the parent's
                     * field does not update this one.
                     */
                    private String deviceId;

                    public String getChannelId() {
                        return channelId;
                    }

                    public String getChannelName() {
                        return channelName;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public String getCameraStatus() {
                        return cameraStatus;
                    }

                    public String getPicUrl() {
                        return picUrl;
                    }

                    public String getAbility() {
                        return ability;
                    }

                    public String getRemindStatus() {
                        return remindStatus;
                    }

                    public String getStorageStrategyStatus() {
                        return storageStrategyStatus;
                    }

                    public String getShareFunctions() {
                        return shareFunctions;
                    }

                    public String getShareStatus() {
                        return shareStatus;
                    }

                    public String getDeviceId() {
                        return deviceId;
                    }

                    public void setChannelId(String channelId) {
                        this.channelId = channelId;
                    }

                    public void setChannelName(String channelName) {
                        this.channelName = channelName;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public void setCameraStatus(String cameraStatus) {
                        this.cameraStatus = cameraStatus;
                    }

                    public void setPicUrl(String picUrl) {
                        this.picUrl = picUrl;
                    }

                    public void setAbility(String ability) {
                        this.ability = ability;
                    }

                    public void setRemindStatus(String remindStatus) {
                        this.remindStatus = remindStatus;
                    }

                    public void setStorageStrategyStatus(String storageStrategyStatus) {
                        this.storageStrategyStatus = storageStrategyStatus;
                    }

                    public void setShareFunctions(String shareFunctions) {
                        this.shareFunctions = shareFunctions;
                    }

                    public void setShareStatus(String shareStatus) {
                        this.shareStatus = shareStatus;
                    }

                    public void setDeviceId(String deviceId) {
                        this.deviceId = deviceId;
                    }
                }

                /**
                 * One aplist entry. All nine fields are Strings, including apEnable and
                 * apCapacity, so flags and sizes arrive as text and a null means the field was
                 * never set.
                 */
                public static class AplistBean {

                    /**
                     * apEnable is text rather than a boolean, so an unset entry reads as null, not
                     * false.
                     */
                    private String apEnable;
                    private String apStatus;
                    private String apModel;
                    private String apId;
                    private String ioType;
                    private String apName;
                    private String apVersion;
                    private String apCapacity;
                    private String apType;

                    public String getApEnable() {
                        return apEnable;
                    }

                    public String getApStatus() {
                        return apStatus;
                    }

                    public String getApModel() {
                        return apModel;
                    }

                    public String getApId() {
                        return apId;
                    }

                    public String getIoType() {
                        return ioType;
                    }

                    public String getApName() {
                        return apName;
                    }

                    public String getApVersion() {
                        return apVersion;
                    }

                    public String getApCapacity() {
                        return apCapacity;
                    }

                    public String getApType() {
                        return apType;
                    }

                    public void setApEnable(String apEnable) {
                        this.apEnable = apEnable;
                    }

                    public void setApStatus(String apStatus) {
                        this.apStatus = apStatus;
                    }

                    public void setApModel(String apModel) {
                        this.apModel = apModel;
                    }

                    public void setApId(String apId) {
                        this.apId = apId;
                    }

                    public void setIoType(String ioType) {
                        this.ioType = ioType;
                    }

                    public void setApName(String apName) {
                        this.apName = apName;
                    }

                    public void setApVersion(String apVersion) {
                        this.apVersion = apVersion;
                    }

                    public void setApCapacity(String apCapacity) {
                        this.apCapacity = apCapacity;
                    }

                    public void setApType(String apType) {
                        this.apType = apType;
                    }
                }
            }
        }
    }
}
