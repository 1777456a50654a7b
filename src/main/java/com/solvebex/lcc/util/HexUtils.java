/*
 * Converts a byte to a two-digit lowercase hex string, and parses a hex string of either case into
 * an int.
 */
package com.solvebex.lcc.util;

public class HexUtils {
    public static String toHex(byte b) {
        StringBuffer buf = new StringBuffer();
        int t = b & 0xFF;
        String hs = Integer.toHexString(t);
        if (hs.length() == 1) {
            buf.append('0');
        }
        buf.append(hs);
        return buf.toString();
    }

    public static int hexToInt(String number) {
        String digits = "0123456789ABCDEF";
        number = number.toUpperCase();
        int val = 0;
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            // A non-hex character gives -1 from indexOf, and that -1 is added in. For example,
            // "1F" gives 16*1+15 = 31.
            int d = digits.indexOf(c);
            val = 16 * val + d;
        }
        return val;
    }
}
