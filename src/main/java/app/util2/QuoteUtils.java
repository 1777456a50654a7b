/*
 * Helpers to test for, add and strip one pair of surrounding double quotes.
 */
package app.util2;

public class QuoteUtils {

    public static boolean isQuoted(String source) {
        // A lone " counts as quoted, because it both starts and ends with a quote.
        return source.startsWith("\"") && source.endsWith("\"");
    }

    public static  String unquote(String source) {
        // Strips one leading and one trailing quote, so "\"abc\"" becomes "abc".
        return isQuoted(source) ? source.replaceAll("^\"|\"$", "") : source;
    }

    public static String quote(String source) {
        return isQuoted(source) ? source : '"' + source + '"';
    }

}
