// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), its internal class
// com.lorreno.opensdk.utils.f (an obfuscated name in the SDK itself): the commands of the
// Bluetooth set-up, as the two command bytes and fields (tag, length, bytes).
package com.lorreno.opensdk.utils;

import java.io.ByteArrayOutputStream;

public class f {

    /** Asks the device for its product id, serial number and token. */
    public static byte[] a() {
        return new byte[]{0, 0x10};
    }

    /** Gives the device the Wi-Fi network to join. */
    public static byte[] a(String ssid, String password) {
        ByteArrayOutputStream command = new ByteArrayOutputStream();
        command.write(0);
        command.write(0x11);
        field(command, 6, a.utf8(ssid));
        field(command, 7, a.utf8(password));
        return command.toByteArray();
    }

    private static void field(ByteArrayOutputStream command, int tag, byte[] value) {
        command.write(tag);
        command.write(value.length);
        command.write(value, 0, value.length);
    }
}
