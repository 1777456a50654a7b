/*
 * Holds one device as a mutable record: identity, model, status, ports, credentials, network and
 * upgrade flags, and a list of channels, each channel carrying its own list of resolutions. Fields
 * are public, so callers may read or write them directly as well as through the getters and
 * setters, which copy nothing and return the stored references.
 */
package com.solvebex.librarylcplayer.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The class itself does not implement Serializable, though ResolutionBean does, so Java
 * serialization of a DeviceBean or a ChannelListBean throws NotSerializableException.
 */
public class DeviceBean {

    /**
     * The element type is String, but getAplist hands the list out as List<?>, so callers reading
     * elements get Object and must cast, while setAplist still demands List<String>.
     */
    public List<String> aplist;
    public String brand;
    public String catalog;
    public List<ChannelListBean> channelList;
    /**
     * Kept as a primitive int that starts at 0; it is not derived from channelList, so the two can
     * disagree unless the caller keeps them in step.
     */
    public int channelNum;
    public String playToken;
    public String deviceId;
    public String deviceModel;
    public String deviceName;
    public String deviceStatus;
    /**
     * Port values here and in rtspPort, p2pPort, httpPort and tlspublicPort are Strings; turning
     * one into a number with Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    public String port;
    public String deviceUsername;
    /**
     * Boolean fields start false when never set.
     */
    public boolean isSubDevice;
    public String lastOffLineTime;
    public String salt;
    public String sdcardStatus;
    public String source;
    public boolean canBeUpgrade;
    /**
     * The only field with a non-null default: productId starts as an empty string, while the other
     * String fields start null.
     */
    public String productId = "";
    public String deviceVersion;
    public String rtspPort;
    public String p2pPort;
    public String httpPort;
    public String deviceAbility;
    public String devicePassword;
    public String wifiTransferMode;
    public boolean wifiConfigModeOptional;
    public boolean tlsEnable;
    public String accessType;
    public String tlspublicPort;
    public String wifiConfigMode;
    public String encryptMode;

    /**
     * The class declares no other constructor, so every instance starts with default field values
     * and is filled through setters or direct field writes.
     */
    public DeviceBean() {
    }

    /**
     * Returns the same list object stored in the field, typed as List<?>.
     */
    public List<?> getAplist() {
        return aplist;
    }

    public String getPlayToken() {
        return playToken;
    }


    public String getBrand() {
        return brand;
    }


    public String getCatalog() {
        return catalog;
    }

    /**
     * Returns the stored list itself, so adding or removing channels through the result changes
     * this device; it is null until setChannelList runs.
     */
    public List<ChannelListBean> getChannelList() {
        return channelList;
    }

    /**
     * Autoboxes the int, so the result is never null; an unset count reads as 0.
     */
    public Integer getChannelNum() {
        return channelNum;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceUsername() {
        return deviceUsername;
    }

    /**
     * Boxed from a primitive, so it is never null and an unset flag reads false; the same holds
     * for getCanBeUpgrade, getWifiConfigModeOptional and getTlsEnable.
     */
    public Boolean getIsSubDevice() {
        return isSubDevice;
    }

    public String getLastOffLineTime() {
        return lastOffLineTime;
    }

    public String getSalt() {
        return salt;
    }

    public String getSdcardStatus() {
        return sdcardStatus;
    }

    public String getSource() {
        return source;
    }

    public Boolean getCanBeUpgrade() {
        return canBeUpgrade;
    }

    public String getProductId() {
        return productId;
    }

    public void setAplist(List<String> aplist) {
        this.aplist = aplist;
    }


    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCanBeUpgrade(boolean canBeUpgrade) {
        this.canBeUpgrade = canBeUpgrade;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setChannelList(List<ChannelListBean> channelList) {
        this.channelList = channelList;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }


    public void setDeviceUsername(String deviceUsername) {
        this.deviceUsername = deviceUsername;
    }

    /**
     * The parameter is named subDevice, so the field is assigned without this; renaming the
     * parameter to isSubDevice would need this. to avoid assigning the parameter to itself.
     */
    public void setIsSubDevice(boolean subDevice) {
        isSubDevice = subDevice;
    }

    public void setLastOffLineTime(String lastOffLineTime) {
        this.lastOffLineTime = lastOffLineTime;
    }

    public void setPlayToken(String playToken) {
        this.playToken = playToken;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSdcardStatus(String sdcardStatus) {
        this.sdcardStatus = sdcardStatus;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRtspPort() {
        return rtspPort;
    }

    public void setRtspPort(String rtspPort) {
        this.rtspPort = rtspPort;
    }

    public String getP2pPort() {
        return p2pPort;
    }

    public void setP2pPort(String p2pPort) {
        this.p2pPort = p2pPort;
    }

    public String getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(String httpPort) {
        this.httpPort = httpPort;
    }

    public String getDeviceAbility() {
        return deviceAbility;
    }

    public void setDeviceAbility(String deviceAbility) {
        this.deviceAbility = deviceAbility;
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public void setDevicePassword(String devicePassword) {
        this.devicePassword = devicePassword;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getWifiTransferMode() {
        return wifiTransferMode;
    }

    public void setWifiTransferMode(String wifiTransferMode) {
        this.wifiTransferMode = wifiTransferMode;
    }

    public Boolean getWifiConfigModeOptional() {
        return wifiConfigModeOptional;
    }

    public void setWifiConfigModeOptional(boolean wifiConfigModeOptional) {
        this.wifiConfigModeOptional = wifiConfigModeOptional;
    }

    public Boolean getTlsEnable() {
        return tlsEnable;
    }

    public void setTlsEnable(boolean tlsEnable) {
        this.tlsEnable = tlsEnable;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getTlspublicPort() {
        return tlspublicPort;
    }

    public void setTlspublicPort(String tlspublicPort) {
        this.tlspublicPort = tlspublicPort;
    }

    public String getWifiConfigMode() {
        return wifiConfigMode;
    }

    public void setWifiConfigMode(String wifiConfigMode) {
        this.wifiConfigMode = wifiConfigMode;
    }

    public String getEncryptMode() {
        return encryptMode;
    }

    public void setEncryptMode(String encryptMode) {
        this.encryptMode = encryptMode;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    /**
     * One channel of a device, with id, name, picture URL, status strings and its resolution list;
     * channelId is an int that reads 0 until set.
     */
    public static class ChannelListBean {

        public String channelAbility;
        public int channelId;
        public String channelName;
        public String channelPicUrl;
        public String channelStatus;
        public String csStatus;
        /**
         * Channel-level offline time, separate from the device-level lastOffLineTime; setting one
         * leaves the other unchanged.
         */
        public String lastOffLineTime;
        public String shareFunctions;
        public String cameraStatus;
        public List<ResolutionBean> resolutions;

        public String getChannelAbility() {
            return channelAbility;
        }

        public int getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getChannelPicUrl() {
            return channelPicUrl;
        }

        public String getChannelStatus() {
            return channelStatus;
        }

        public String getCsStatus() {
            return csStatus;
        }


        public String getShareFunctions() {
            return shareFunctions;
        }

        public String getCameraStatus() {
            return cameraStatus;
        }

        public void setCameraStatus(String cameraStatus) {
            this.cameraStatus = cameraStatus;
        }

        public void setChannelAbility(String channelAbility) {
            this.channelAbility = channelAbility;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChannelPicUrl(String channelPicUrl) {
            this.channelPicUrl = channelPicUrl;
        }

        public void setChannelStatus(String channelStatus) {
            this.channelStatus = channelStatus;
        }

        public void setCsStatus(String csStatus) {
            this.csStatus = csStatus;
        }


        public void setShareFunctions(String shareFunctions) {
            this.shareFunctions = shareFunctions;
        }

        public String getLastOffLineTime() {
            return lastOffLineTime;
        }

        public void setLastOffLineTime(String lastOffLineTime) {
            this.lastOffLineTime = lastOffLineTime;
        }

        /**
         * Returns the stored list reference, which is null until setResolutions runs.
         */
        public List<ResolutionBean> getResolutions() {
            return resolutions;
        }

        public void setResolutions(List<ResolutionBean> resolutions) {
            this.resolutions = resolutions;
        }
    }

    /**
     * One resolution option for a channel; unlike its enclosing types it implements Serializable,
     * and with only String and int fields it serializes on its own.
     */
    public static class ResolutionBean implements Serializable {
        public String name;
        public int imageSize;
        public int streamType;

        /**
         * The only constructor takes all three values, so there is no no-arg way to create one.
         */
        public ResolutionBean(String name, int imageSize, int streamType) {
            this.name = name;
            this.imageSize = imageSize;
            this.streamType = streamType;
        }

        /**
         * Renders the fields in order, quoting the name; new ResolutionBean("HD", 1, 0) gives
         * ResolutionBean{name='HD', imageSize=1, streamType=0}, and a null name prints as
         * name='null'.
         */
        @Override
        public String toString() {
            return "ResolutionBean{" +
                    "name='" + name + '\'' +
                    ", imageSize=" + imageSize +
                    ", streamType=" + streamType +
                    '}';
        }
    }
}
