/*
 * Counts null and the zero-length string as empty; whitespace counts as content.
 */
package com.tellanix.httpagent;

public class U {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
