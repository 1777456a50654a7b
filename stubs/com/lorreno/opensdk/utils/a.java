// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), its internal class
// com.lorreno.opensdk.utils.a (an obfuscated name in the SDK itself): the Base64 text and
// AES (CBC, PKCS#5; the first 16 bytes of the shared secret as key, the product id as IV) of the
// Bluetooth set-up. Only the members the app calls.
package com.lorreno.opensdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class a {

    /** Base64 text as received, without its line breaks and padding spaces. */
    public static String a(String base64) {
        return base64.replaceAll("\\s", "");
    }

    public static String a(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /** Decrypts Base64 text. */
    public static byte[] a(String base64, byte[] key, byte[] iv) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(base64, Base64.DEFAULT));
    }

    public static byte[] b(byte[] data, byte[] key, byte[] iv) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data);
    }

    /** Encrypts to Base64 text. */
    public static String c(byte[] data, byte[] key, byte[] iv) throws Exception {
        return a(b(data, key, iv));
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"), new IvParameterSpec(Arrays.copyOf(iv, 16)));
        return cipher;
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
