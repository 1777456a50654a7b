// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), its internal class
// com.lorreno.opensdk.utils.h (an obfuscated name in the SDK itself): hex helpers of the
// Bluetooth set-up. Only the members the app calls.
package com.lorreno.opensdk.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.ECPublicKey;

public class h {

    /** Hex text to bytes ("0aff" -> {10, -1}). */
    public static byte[] c(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Hex text of ASCII bytes to the text ("4142" -> "AB"). */
    public static String b(String hex) {
        return new String(c(hex), StandardCharsets.US_ASCII);
    }

    /** The public key's point as 64 bytes: x, then y, 32 bytes each. */
    public static byte[] a(ECPublicKey key) {
        byte[] point = new byte[64];
        copy(key.getW().getAffineX(), point, 0);
        copy(key.getW().getAffineY(), point, 32);
        return point;
    }

    private static void copy(BigInteger value, byte[] into, int at) {
        byte[] bytes = value.toByteArray();
        int n = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - n, into, at + 32 - n, n);
    }
}
