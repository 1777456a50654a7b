package com.solvebex.librarylcplayer.entity;

/**
 * Answer of the floor and COP QR code lookups: the elevator the scanned code is bound to, with its
 * QR code rows.
 */
public class FloorQrCodeBean {

    private int code;
    private String msg;
    private FloorQrCodeDetailBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FloorQrCodeDetailBean getData() {
        return data;
    }
}
