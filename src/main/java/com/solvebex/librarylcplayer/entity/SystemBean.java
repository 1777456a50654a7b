package com.solvebex.librarylcplayer.entity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import app.videosdk.SdkConstants;

/**
 * The "system" block of every camera cloud open API request: the app id, the time and a nonce,
 * signed with the app secret. A new one is signed for the moment it is made.
 */
public class SystemBean {
    private String ver = "1.0";
    private String appId = SdkConstants.APP_ID;
    private long time = System.currentTimeMillis() / 1000;
    private String nonce = UUID.randomUUID().toString();
    private String sign = md5("time:" + time + ",nonce:" + nonce + ",appSecret:" + SdkConstants.APP_SECRET);

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
