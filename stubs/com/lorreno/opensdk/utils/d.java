// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), its internal class
// com.lorreno.opensdk.utils.d (an obfuscated name in the SDK itself): writes one
// Bluetooth packet: its type (1 first, 2 middle, 4 last of several; 5 alone), its length, its bytes.
package com.lorreno.opensdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class d {

    public static void a(ByteArrayOutputStream out, DataOutputStream data, int type, byte[] payload) throws IOException {
        data.writeByte(type);
        data.writeByte(payload.length);
        data.write(payload);
        data.flush();
    }
}
