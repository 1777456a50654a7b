package com.solvebex.librarylcplayer.entity;

/**
 * An error the camera player shows: the cloud's code (when it came from the cloud) and the text.
 */
public class LcErrorInfo {
    public String errorCode;
    public String description;
}
