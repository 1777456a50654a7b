// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class com.lorreno.opensdk.a, the SDK's
// build constants (an obfuscated name in the SDK itself, which the app loads by name): no
// registry serves it. Only the member the app reads.
package com.lorreno.opensdk;

public class a {
    /** The SDK version. */
    public static final int a = 1;
}
