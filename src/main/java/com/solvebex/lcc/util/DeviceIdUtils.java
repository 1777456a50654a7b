/*
 * Derives a device identifier. getDeviceId joins three pieces with pipes: the ANDROID_ID, the
 * build serial, and a dashless UUID built from build-field lengths. It hashes that text with SHA-1
 * and returns the digest as 40 uppercase hex characters. Each source getter catches its own
 * exceptions and yields an empty string, and empty pieces are skipped. If nothing is collected or
 * hashing yields no bytes, it returns a random dashless 32-character UUID instead, which differs
 * on every call.
 */
package com.solvebex.lcc.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

/**
 * 构建设备DeviceId
 */
public class DeviceIdUtils {

    //Convert bytes to String type
    private static String bytesToHex(byte[] bytes) {
        // Each byte is masked to 0..255 and padded to two digits, so 0x0A gives 0A and the output
        // is always twice the input length.
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            int val = b & 0xFF;
            String outStringHex = Integer.toHexString(val);
            if (outStringHex.length() == 1) {
                result.append("0");
            }
            result.append(outStringHex);
        }
        // 转成大写字母
        return result.toString().toUpperCase(Locale.getDefault());
    }

    private static String getAndroidId(Context ctx) {
        String ANDROID_ID = "";
        try {
            ANDROID_ID = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ANDROID_ID;
    }



    /**
     * 使用SHA1加密，Charset=UTF-8
     *
     * @param text 要加密的字符串
     * @return 加密后的字节数组
     */
    private static byte[] sha1(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(text.getBytes(Charset.forName("UTF8")));
            return md.digest();
        } catch (Exception ex) {
        }
        // 出错时返回字节长度为0的数组
        return "".getBytes();
    }

    private static String getSerial() {
        String SERIAL = "";
        try {
            SERIAL = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SERIAL;
    }

    private static String getHardwareUuid() {
        String uuid = "";
        try {
            // Each field adds only one digit, its length mod 10; a MODEL of 12 characters adds 2.
            // This string's hashCode becomes the UUID's high 64 bits and the serial's hashCode the
            // low bits.
            String dev = "3883756" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                    (Build.DEVICE.length() % 10) + (Build.HARDWARE.length() % 10) + (Build.ID.length() % 10) +
                    (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.SERIAL.length() % 10);
            uuid = new UUID(dev.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuid;
    }

    public static String getDeviceId(Context ctx) {
        StringBuilder result = new StringBuilder();

        String ANDROID_ID = getAndroidId(ctx);
        String SERIAL = getSerial();
        String HARDWARE_UUID = getHardwareUuid().replace("-", "");

        if (ANDROID_ID != null && ANDROID_ID.length() > 0) {
            result.append(ANDROID_ID).append("|");
        }
        if (SERIAL != null && SERIAL.length() > 0) {
            result.append(SERIAL).append("|");
        }
        // HARDWARE_UUID is never null here, because getHardwareUuid starts from an empty string
        // and keeps it on failure.
        if (HARDWARE_UUID.length() > 0) {
            result.append(HARDWARE_UUID);
        }

        byte[] sha1Bytes;// 生成的byte数组
        if (result.length() > 0) {
            try {
                sha1Bytes = sha1(result.toString());
                String deviceId = bytesToHex(sha1Bytes);
                // On failure sha1 returns an empty array, and bytesToHex turns that into an empty
                // string. That case falls through to the random ID below.
                if(deviceId.length() > 0) {// 返回DeviceId
                    return deviceId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 万一出错且没生成DeviceId，使用其他字符串随机生成
        return UUID.randomUUID().toString().replace("-", "");
    }
}
