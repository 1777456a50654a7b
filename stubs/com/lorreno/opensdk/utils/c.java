// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), its internal class
// com.lorreno.opensdk.utils.c (an obfuscated name in the SDK itself): reads a device's
// Bluetooth answer (two command bytes, then fields: tag, length, bytes) into a map of hex texts:
// "cmdH_cmdL" the command, each field under the key named below.
package com.lorreno.opensdk.utils;

import java.util.HashMap;

public class c {
    /** Field: the result, "01" for a failure. */
    public static final String b = "result";
    /** Commands: key exchange, device info, Wi-Fi set-up. */
    public static final String c = "00_00";
    public static final String e = "00_10";
    public static final String i = "00_11";
    /** Fields: the device's public key (x then y), product id, serial number, token. */
    public static final String d = "publicKey";
    public static final String f = "productId";
    public static final String g = "deviceSn";
    public static final String h = "token";
    private static final String[] FIELDS = {null, b, d, f, g, h};

    public static HashMap<String, String> a(byte[] answer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cmdH_cmdL", String.format("%02x_%02x", answer[0], answer[1]));
        for (int at = 2; at + 1 < answer.length; ) {
            int tag = answer[at];
            int length = answer[at + 1] & 0xff;
            StringBuilder hex = new StringBuilder();
            for (int k = at + 2; k < at + 2 + length && k < answer.length; k++) {
                hex.append(String.format("%02x", answer[k]));
            }
            map.put(tag > 0 && tag < FIELDS.length ? FIELDS[tag] : "field" + tag, hex.toString());
            at += 2 + length;
        }
        return map;
    }
}
