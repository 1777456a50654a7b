/*
 * Holds one camera's details as a mutable bean: identifiers, name, serial number, network address,
 * port, login and verification strings, plus flags and numeric settings. Implementing Serializable
 * lets an instance travel in an Intent extra or a Bundle.
 */
package com.solvebex.librarylcplayer.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes previously serialized instances fail to deserialize.
 */
public class CameraDetailBean implements Serializable {

    /**
     * Primitive fields default to false or 0 until set, so an unset value cannot be told apart
     * from a real false or 0.
     */
    private boolean recording;
    private int camerano;
    private int camera_id;
    private String ele_id;
    private String ele_no;
    private String name;
    private String serial_number;
    private String ip_address;
    private String user_name;
    /**
     * Stored and returned as a plain String with no transformation.
     */
    private String password;
    private int manufacture;
    private int network;
    private int recording_storage;
    /**
     * No range check is made, so any int, including a negative one, is stored as given.
     */
    private int port;
    private boolean is_active;
    private String verification_code;

    public boolean isRecording() {
        return recording;
    }

    /**
     * Setters assign directly with no validation, so null strings and any numeric value are
     * accepted.
     */
    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public int getCamerano() {
        return camerano;
    }

    public void setCamerano(int camerano) {
        this.camerano = camerano;
    }

    public int getCamera_id() {
        return camera_id;
    }

    public void setCamera_id(int camera_id) {
        this.camera_id = camera_id;
    }

    public String getEle_id() {
        return ele_id;
    }

    public void setEle_id(String ele_id) {
        this.ele_id = ele_id;
    }

    public String getEle_no() {
        return ele_no;
    }

    public void setEle_no(String ele_no) {
        this.ele_no = ele_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getManufacture() {
        return manufacture;
    }

    public void setManufacture(int manufacture) {
        this.manufacture = manufacture;
    }

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public int getRecording_storage() {
        return recording_storage;
    }

    public void setRecording_storage(int recording_storage) {
        this.recording_storage = recording_storage;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }
}
