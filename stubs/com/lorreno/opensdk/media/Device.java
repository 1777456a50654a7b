// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class com.lorreno.opensdk.media.Device:
// no registry serves it. What the SDK knows of a device: login, ports, abilities and encryption.
package com.lorreno.opensdk.media;

public class Device {
    private int platForm;
    private String devLoginName;
    private String devLoginPassword;
    private String ability;
    private int encryptMode;
    private boolean encrypt;
    private int streamPort;
    private String deviceCatalog;
    private String productId;
    private int p2pPort;
    private int rtspPort;
    private int httpPort;
    private int port;
    private DeviceInfo.ResponseData.StreamInfo streamInfo;

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public void setDevLoginName(String devLoginName) {
        this.devLoginName = devLoginName;
    }

    public void setDevLoginPassword(String devLoginPassword) {
        this.devLoginPassword = devLoginPassword;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public void setEncryptMode(int encryptMode) {
        this.encryptMode = encryptMode;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setStreamPort(int streamPort) {
        this.streamPort = streamPort;
    }

    public void setDeviceCatalog(String deviceCatalog) {
        this.deviceCatalog = deviceCatalog;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setP2pPort(int p2pPort) {
        this.p2pPort = p2pPort;
    }

    public void setRtspPort(int rtspPort) {
        this.rtspPort = rtspPort;
    }

    public void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setStreamInfo(DeviceInfo.ResponseData.StreamInfo streamInfo) {
        this.streamInfo = streamInfo;
    }
}
