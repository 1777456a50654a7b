/*
 * Serializable holder for one playback record: access values (token, deviceCode, channelID,
 * encryptKey, playToken, definitionMode), time bounds and offsets, record identifiers, a type, a
 * title, an index and an isOpt flag. Every field is a primitive or a String, so an instance can go
 * through Java serialization whole. No method computes anything; each setter writes one field.
 */
package com.solvebex.librarylcplayer.entity;

import java.io.Serializable;

public class LcHistoryBean implements Serializable {

    private String token;
    private String deviceCode;
    private String channelID;
    /**
     * fileLength is an int while startTime and endTime are longs.
     */
    private int fileLength;
    private String encryptKey;
    private String playToken;
    private int definitionMode;

    /**
     * recordID and recordId are two separate fields with their own accessors; writing one leaves
     * the other unchanged, so a reader must use the same accessor pair that the writer used.
     */
    private String recordID;
    private long startTime;
    private long endTime;
    private String recordId;
    private String type;
    /**
     * An int offset kept independent of startTime and endTime; nothing here checks it against
     * them.
     */
    private int offsetTime;
    private String title;
    /**
     * index defaults to 0 when not set.
     */
    private int index;

    /**
     * The only field given an explicit starting value: every new instance has isOpt true, while
     * the other fields start at null or 0.
     */
    private boolean isOpt=true;

    public String getChannelID() {
        return channelID;
    }

    public int getDefinitionMode() {
        return definitionMode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFileLength() {
        return fileLength;
    }

    public int getIndex() {
        return index;
    }

    public int getOffsetTime() {
        return offsetTime;
    }

    public String getPlayToken() {
        return playToken;
    }

    public String getRecordID() {
        return recordID;
    }

    public String getRecordId() {
        return recordId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }


    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setDefinitionMode(int definitionMode) {
        this.definitionMode = definitionMode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
    }


    public void setPlayToken(String playToken) {
        this.playToken = playToken;
    }

    public void setRecordID(String recordID) {
        this.recordID = recordID;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOpt() {
        return isOpt;
    }

    /**
     * The parameter is named opt, so the field can be assigned without a this qualifier.
     */
    public void setOpt(boolean opt) {
        isOpt = opt;
    }
}
