/*
 * Turns a plain-text language table into LanguagesInfo entries keyed by numeric id. The text is
 * cut into blocks that each begin at a line starting with "id=". Each recognized "key=value" line
 * in a block fills one field of that block's LanguagesInfo. loadLanguages reads the text from an
 * asset file, parseLanguages finds the blocks, and parseLanguageBlock fills each entry, discarding
 * any block whose id is not a number.
 */
package app.util;

import android.content.res.Resources;
import android.util.SparseArray;

import com.solvebex.common.bean.LanguagesInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageParser {

    /**
     * The key must be a prefix, so indexOf returns 0 and the result is everything after the key. A
     * null argument or non-matching text gives an empty string.
     */
    private static String substringAfter(String text, String key) {
        if (text == null || key == null) {
            return "";
        }
        if (text.startsWith(key)) {
            return text.substring(text.indexOf(key) + key.length());
        } else {
            return "";
        }
    }

    /**
     * Locale.toString yields forms such as "en_US".
     */
    public static String getSystemLocale() {
        return Locale.getDefault().toString();
    }

    /**
     * Match language key.
     *
     * @param current the current row
     * @return language key
     */
    private static String matchLanguageKey(String current) {
        // Prefixes are case-sensitive and must start the line; any other line yields null and the
        // caller ignores it.
        if (current.startsWith("zh_cn=")) {
            return "zh_cn=";
        } else if (current.startsWith("zh_hk=")) {
            return "zh_hk=";
        } else if (current.startsWith("en_us=")) {
            return "en_us=";
        } else if (current.startsWith("de_de=")) {
            return "de_de=";
        } else if (current.startsWith("id=")) {
            return "id=";
        }
        return null;
    }

    public static SparseArray<LanguagesInfo> loadLanguages(Resources resources, String fileName) {
        try {
            // The buffer is sized from available(), and only what a single read returns is decoded
            // as UTF-8. An IOException gives an empty array.
            InputStream inputStream = resources.getAssets().open(fileName);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            length = inputStream.read(buffer);
            inputStream.close();
            return parseLanguages(new String(buffer, 0, length, "utf8"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new SparseArray<>();
    }

    public static SparseArray<LanguagesInfo> parseLanguages(String text) {
        SparseArray<LanguagesInfo> languagesInfos = new SparseArray<>();

        if (text == null) {
            return languagesInfos;
        }

        text = normalizeNewlines(text);

        List<Integer> idIndexes = new ArrayList<>();
        int index = 0;

        // Collect the start positions of all lines beginning with "id="
        while (text.indexOf("\n", index) != -1) {
            int endIndex = text.indexOf("\n", index);
            String current = text.substring(index, endIndex);
            // Only lines that end in a newline are examined, so an "id=" on a final line without
            // one starts no block.
            if (current.startsWith("id=")) {
                idIndexes.add(index);
            }
            index = text.indexOf("\n", index) + 1;
        }

        // Each block runs from its id line to the next id line, or to the end of the text for the
        // last block; lines before the first id line are ignored. For
        // "id=1\nen_us=Hi\nid=2\nen_us=Bye\n" the blocks are "id=1\nen_us=Hi\n" and
        // "id=2\nen_us=Bye\n", stored under 1 and 2. A later block with the same id replaces the
        // earlier one.
        for (int i = 0; i < idIndexes.size(); i++) {
            LanguagesInfo languagesInfo;
            if (i == idIndexes.size() - 1) {
                languagesInfo = parseLanguageBlock(text.substring(idIndexes.get(i)));
                languagesInfos.put(languagesInfo.getId(), languagesInfo);
            } else {
                languagesInfo = parseLanguageBlock(text.substring(idIndexes.get(i),
                        idIndexes.get(i + 1)));
                languagesInfos.put(languagesInfo.getId(), languagesInfo);
            }
        }

        return languagesInfos;
    }

    private static LanguagesInfo parseLanguageBlock(String block) {
        LanguagesInfo languagesInfo = new LanguagesInfo();
        int idx = 0;
        while (true) {
            String current;
            int nextIdx = block.indexOf("\n", idx);
            // Unlike the block scan, this loop still reads a last line that has no newline.
            if (nextIdx != -1) {
                current = block.substring(idx, nextIdx);
            } else {
                if (idx < block.length()) {
                    current = block.substring(idx, block.length());
                } else {
                    break;
                }
            }

            String key = matchLanguageKey(current);
            if (key != null) {
                // A key that repeats within a block overwrites its earlier value.
                switch (key) {
                    case "zh_cn=":
                        languagesInfo.setZh_cn(substringAfter(current, "zh_cn="));
                        break;
                    case "zh_hk=":
                        languagesInfo.setZh_hk(substringAfter(current, "zh_hk="));
                        break;
                    case "en_us=":
                        languagesInfo.setEn_us(substringAfter(current, "en_us="));
                        break;
                    case "de_de=":
                        languagesInfo.setDe_de(substringAfter(current, "de_de="));
                        break;
                    case "id=":
                        try {
                            // Integer.decode also accepts hex and octal forms: "0x10" gives 16 and
                            // "010" gives 8. A non-numeric id discards the fields read so far and
                            // returns a fresh LanguagesInfo.
                            languagesInfo.setId(Integer.decode(substringAfter(current, "id=")));
                        } catch (NumberFormatException exception) {
                            return new LanguagesInfo();
                        }
                        break;
                    default:
                        break;
                }
            }

            if (nextIdx != -1) {
                idx = nextIdx + 1;
            } else {
                idx = block.length();
            }
        }

        return languagesInfo;
    }

    /**
     * Replacing "\r\n" first keeps each Windows line break as one newline instead of two.
     */
    private static String normalizeNewlines(String text) {
        return text.replaceAll("\r\n", "\n").replaceAll("\r", "\n");
    }
}
