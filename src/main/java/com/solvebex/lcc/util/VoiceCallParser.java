/*
 * Turns a spoken elevator call into floor names in a VoiceCallResult. parseVoiceCall tries a
 * Chinese from-to pattern, then an English one, and otherwise treats the whole text as one floor.
 * Each floor phrase is normalized for its language, and parseNumbers then replaces runs of number
 * words with digits using ICU spellout rules. Call type 2 marks a start-to-target request, and
 * type 1 marks a single floor used for both.
 */
package com.solvebex.lcc.util;

import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.text.RuleBasedNumberFormat;
import com.solvebex.lcc.bean.VoiceCallResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VoiceCallParser {
    private static boolean containsChinese(String text) {
        // True when any character falls in the CJK range U+4E00 to U+9FA5; it picks the language
        // of the single-floor branch.
        return text.matches(".*[\\u4E00-\\u9FA5]+.*");
    }

    /**
     * Removes every space, turns a leading run of 负 into one minus sign and drops leading 到 and
     * trailing 楼 runs, e.g. "负二楼" becomes "-二".
     */
    private static String normalizeChinese(String text) {
        text = text.replaceAll(" ", "");
        if (text.startsWith("到")) {
            text = text.replaceAll("^到+", "");
        }
        if (text.startsWith("负")) {
            text = text.replaceAll("^负+", "-");
        }
        if (text.endsWith("楼")) {
            text = text.replaceAll("楼+$", "");
        }
        return text;
    }

    private static String normalizeEnglish(String text) {
        text = text.trim();
        text = text.replaceAll("(?i)floor", "");
        text = text.replaceAll("(?i)minus", "-");
        // Runs of two or more spaces are deleted outright rather than collapsed; single spaces
        // stay and parseNumbers drops them later. For example "floor minus two" becomes " - two".
        text = text.replaceAll(" {2,}", "");
        return text;
    }

    private static String parseNumbers(String text, boolean isChinese) {
        StringBuilder result = new StringBuilder();
        // A new ICU spellout formatter is made on each call to parse number words back into
        // numbers.
        NumberFormat formatter = new RuleBasedNumberFormat(isChinese ? Locale.CHINESE : Locale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);

        String regex = isChinese ? "[正负零一二三四五六七八九十百千万亿兆]" :
                "zero|one|two|three|four|five|six|seven|eight|nine|ten|eleven|twelve|thirteen|fourteen|fifteen|sixteen|seventeen|eighteen|nineteen|twenty|thirty|forty|fifty|sixty|seventy|eighty|ninety|hundred|thousand|million|billion"
                        + "|first|second|third|fourth|fifth|sixth|seventh|eighth|ninth|tenth|eleventh|twelfth|thirteenth|fourteenth|fifteenth|sixteenth|seventeenth|eighteenth|nineteenth|twentieth|thirtieth|fortieth|fiftieth|sixtieth|seventieth|eightieth|ninetieth"
                        + "|1st|2nd|3rd|\\dth|\\d\\dth|\\d\\d\\dth|\\d\\d\\d\\dth|\\d\\d\\d\\d\\dth|[a-z]{1,30}-[a-z]{1,30}|\\band\\b|\\ba\\b| ";
        // Splits at every boundary between number-word text and other text that is not inside a word
        // or a hyphenated compound, never between two adjacent number words. For example, "-二十"
        // splits into "-" and "二十", which gives "-20".
        String splitPattern = String.format("(?i)(?u)(?!(?<=[a-z])-?[a-z])(?!(?<=[a-z]-)[a-z])(?:(?<=%1$s)(?!%1$s)|(?<!%1$s)(?=%1$s))", regex);
        String[] parts = text.split(splitPattern);

        for (String part : parts) {
            part = part.trim();
            if (part.equals("")) {
                continue;
            }
            // Only a part made entirely of number tokens is parsed; anything else, such as a
            // letter prefix, is copied unchanged.
            if ((isChinese && part.matches("(?u)[正负零一二三四五六七八九十百千万亿兆]+"))
                    || (!isChinese && part.matches("(?i)(" + regex + ")+"))) {
                try {
                    Number number = formatter.parse(part.toLowerCase());
                    if (number != null) {
                        // intValue drops any fraction, and a part that fails to parse is logged
                        // and adds nothing.
                        result.append(number.intValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                result.append(part);
            }
        }
        return result.toString().replaceAll(" ", "");
    }

    private static String[] matchGroups(String pattern, String text) {
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        // matches() requires the whole text to fit the pattern; on success groups 1..n come back
        // in order, otherwise an empty array, which the callers' length checks read as no match.
        if (matcher.matches()) {
            String[] array = new String[matcher.groupCount()];
            for (int i = 0; i < matcher.groupCount(); i++)
                array[i] = matcher.group(i + 1);
            return array;
        }
        return new String[0];
    }

    public static VoiceCallResult parseVoiceCall(String voiceCallString) {
        VoiceCallResult result = new VoiceCallResult();
        result.setOriginal(voiceCallString);
        // The lazy first group stops at the first run of 到 or 去, e.g. "从三楼到五楼" yields "三楼" and
        // "五楼", parsed to "3" and "5".
        String[] chinese = matchGroups("(?u)(?:从)?(.+?)[到去]+(.+)", voiceCallString);
        if (chinese.length >= 2) {
            List<String> transition = new ArrayList<>();
            Arrays.stream(chinese).forEachOrdered((str) -> {
                transition.add(parseNumbers(normalizeChinese(str), true));
            });
            String[] floors = transition.toArray(new String[0]);
            result.setChinese(true);
            result.setCallType(2);
            result.setStartFloorName(floors[0]);
            result.setTargetFloorName(floors[1]);
        } else {
            // "to" is matched case-insensitively anywhere in the text and an optional leading
            // "from " is dropped, so "from floor two to floor five" yields "2" and "5".
            String[] english = matchGroups("(?i)(?:from )?(.+?)to(.+)", voiceCallString);
            if (english.length >= 2) {
                List<String> transition = new ArrayList<>();
                Arrays.stream(english).forEachOrdered((str) -> {
                    transition.add(parseNumbers(normalizeEnglish(str), false));
                });
                String[] floors = transition.toArray(new String[0]);
                result.setChinese(false);
                result.setCallType(2);
                result.setStartFloorName(floors[0]);
                result.setTargetFloorName(floors[1]);
            } else {
                // Text without a from-to shape names one floor, used as both start and target with
                // call type 1.
                if (containsChinese(voiceCallString)) {
                    String floorName = parseNumbers(normalizeChinese(voiceCallString), true);
                    result.setChinese(true);
                    result.setCallType(1);
                    result.setStartFloorName(floorName);
                    result.setTargetFloorName(floorName);
                } else {
                    String floorName = parseNumbers(normalizeEnglish(voiceCallString), false);
                    result.setChinese(false);
                    result.setCallType(1);
                    result.setStartFloorName(floorName);
                    result.setTargetFloorName(floorName);
                }
            }
        }
        return result;
    }
}
