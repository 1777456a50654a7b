/*
 * Returns the fixed ASCII letter set (a–z, A–Z) and the digit set as strings.
 */
package text.diff;

public class CharAlphabets {
    public static String letters() {
        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    }

    public static String digits() {
        return "0123456789";
    }
}
