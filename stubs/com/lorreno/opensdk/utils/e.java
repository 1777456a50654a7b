// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), its internal class
// com.lorreno.opensdk.utils.e (an obfuscated name in the SDK itself): joins the Bluetooth
// packets the device sends (as d writes them) into its message.
package com.lorreno.opensdk.utils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class e {
    private static final e INSTANCE = new e();
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();

    public static e a() {
        return INSTANCE;
    }

    /** The whole message once its last packet came, else null. */
    public synchronized byte[] a(byte[] packet) {
        int type = packet[0];
        byte[] payload = Arrays.copyOfRange(packet, 2, 2 + (packet[1] & 0xff));
        if (type == 1 || type == 5) message.reset();
        message.write(payload, 0, payload.length);
        return type == 4 || type == 5 ? message.toByteArray() : null;
    }
}
