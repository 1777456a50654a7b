/*
 * Holds one app-wide static setting that any code can change, starting at 2.
 */
package com.solvebex.lcc.util;

public class AppConstants {
    public static int defaultMode = 2;
}
