/*
 * Guesses the character set of a raw byte array and returns a Java charset name: UTF8, SJIS,
 * ISO8859_1 or the platform default. A CHARACTER_SET hint, when present, is returned as is.
 * Otherwise one pass over the bytes rules out candidates and gathers counts. Fixed rules then
 * choose in order: UTF-8 evidence, Shift_JIS evidence, a tie-break when ISO-8859-1 and Shift_JIS
 * both remain, then whichever candidate is left.
 */
package imaging;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetDetector {
    /**
     * Read once when the class loads; a Shift_JIS or EUC-JP platform default tilts the later
     * choice toward SJIS.
     */
    private static final String defaultCharset = Charset.defaultCharset().name();
    private static final boolean isSjisOrEucJp =
            "Shift_JIS".equalsIgnoreCase(defaultCharset) || "EUC-JP".equalsIgnoreCase(defaultCharset);

    public static String guessEncoding(byte[] bytes, Map<DecodeHintType, ?> hints) {

        if (hints != null) {
            // The hint value is cast to String, so any other type there throws ClassCastException.
            String characterSet = (String) hints.get(DecodeHintType.CHARACTER_SET);
            if (characterSet != null) {
                return characterSet;
            }
        }

        int length = bytes.length;
        boolean canBeISO88591 = true;
        boolean canBeShiftJIS = true;
        boolean canBeUTF8 = true;
        int maybeDoubleBytesCount = 0;
        int maybeTripleBytesCount = 0;
        int maybeQuadrupleBytesCount = 0;
        int isoHighOtherCount = 0;
        int utf8BytesLeft = 0;
        int sjisBytesLeft = 0;
        int sjisKatakanaChars = 0;
        int sjisCurKatakanaWordLength = 0;
        int sjisCurDoubleBytesWordLength = 0;
        int sjisMaxKatakanaWordLength = 0;
        int sjisMaxDoubleBytesWordLength = 0;

        // 检查开头的 UTF-8 BOM (EF BB BF)
        boolean isBOM = bytes.length > 3 && bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF;
        // Eliminate Strings we definitely do not match
        for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {

            // Masked to 0 to 255 because Java bytes are signed.
            int value = bytes[i] & 0xFF;

            //@formatter:off
            /*
             * UTF8 首字节决定字符的字节数
             * 1 byte  : 0b0xxxxxxx
             * 2 bytes : 0b110xxxxx
             * 3 bytes : 0b1110xxxx
             * 4 bytes : 0b11110xxx
             * 后续字节 : 0b10xxxxxx
             */
            //@formatter:on

            // == UTF-8 ==
            if (canBeUTF8) {
                // A pending continuation byte is checked only for its top bit. Example: E4 B8 AD
                // leaves two bytes pending and counts one triple, and B8 and AD bring the count
                // back to 0.
                if (utf8BytesLeft > 0) {
                    if ((value & 0x80) != 0) {
                        utf8BytesLeft--;
                    } else {
                        canBeUTF8 = false;
                    }
                } else if ((value & 0x80) != 0) {
                    if ((value & 0x40) != 0) {
                        utf8BytesLeft++;
                        if ((value & 0x20) == 0) {
                            maybeDoubleBytesCount++;
                        } else {
                            utf8BytesLeft++;
                            if ((value & 0x10) == 0) {
                                maybeTripleBytesCount++;
                            } else {
                                utf8BytesLeft++;
                                // 0x08 = 0b00001000
                                if ((value & 0x08) == 0) {
                                    maybeQuadrupleBytesCount++;
                                } else {
                                    // A lead byte of the form 11111xxx rules out UTF-8.
                                    canBeUTF8 = false;
                                }
                            }
                        }
                    } else {
                        // A 10xxxxxx byte with no lead byte before it rules out UTF-8.
                        canBeUTF8 = false;
                    }
                }
            }

            // == ISO-8859-1 ==
            if (canBeISO88591) {
                // 0x80 - 0x9F 是控制字符，不会出现在 ISO-8859-1 文本中
                if (value > 0x7F && value < 0xA0) {
                    canBeISO88591 = false;
                } else if (value > 0x9F) {
                    if (value < 0xC0 || value == 0xD7 || value == 0xF7) {
                        // 统计 0xA0 - 0xBF 以及乘号 (0xD7)、除号 (0xF7) 等少见字符
                        isoHighOtherCount++;
                    }
                }
            }

            // == ShiftJIS ==
            if (canBeShiftJIS) {
                if (sjisBytesLeft > 0) {
                    // A Shift_JIS second byte must lie in 0x40 to 0xFC and must not be 0x7F.
                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        canBeShiftJIS = false;
                    } else {
                        sjisBytesLeft--;
                    }
                } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                    // 0x80, 0xA0 and any byte above 0xEF cannot start a Shift_JIS character.
                    canBeShiftJIS = false;
                } else if (value > 0xA0 && value < 0xE0) {
                    // 单字节片假名
                    sjisKatakanaChars++;
                    // Each katakana byte ends any double-byte run, each double-byte lead ends any
                    // katakana run, and ASCII ends both; the run maxima feed the three-in-a-row
                    // test.
                    sjisCurDoubleBytesWordLength = 0;
                    sjisCurKatakanaWordLength++;
                    if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                        sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                    }
                } else if (value > 0x7F) {
                    // 双字节字符的首字节
                    sjisBytesLeft++;
                    sjisCurKatakanaWordLength = 0;
                    sjisCurDoubleBytesWordLength++;
                    if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                        sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                    }
                } else {
                    sjisCurKatakanaWordLength = 0;
                    sjisCurDoubleBytesWordLength = 0;
                }
            }
        }

        // Input that ends partway through a multi-byte character rules out that encoding.
        if (canBeUTF8 && utf8BytesLeft > 0) {
            canBeUTF8 = false;
        }
        if (canBeShiftJIS && sjisBytesLeft > 0) {
            canBeShiftJIS = false;
        }

        // 有 BOM 或至少一个有效的多字节字符（且没有证据表明不是 UTF-8）
        if (canBeUTF8 && (isBOM || (maybeDoubleBytesCount + maybeTripleBytesCount + maybeQuadrupleBytesCount) > 0)) {
            return "UTF8";
        }

        String charset = "SJIS";
        // 默认字符集是 SJIS 或 EUC_JP，或者出现了连续的片假名/双字节字符
        if (canBeShiftJIS && (isSjisOrEucJp || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesWordLength >= 3)) {
            return charset;
        }

        // 两者都可能时，根据片假名数量和少见字符的比例决定
        if (canBeISO88591 && canBeShiftJIS) {
            // ISO-8859-1 is chosen unless the only katakana is a single two-character run, and
            // only while rare high bytes stay under a tenth of the length. Example: 20 bytes with
            // 1 such byte give 10 < 20, so ISO8859_1; with 2 they give 20, which is not under 20,
            // so SJIS.
            return (sjisMaxKatakanaWordLength != 2 || sjisKatakanaChars != 2) && isoHighOtherCount * 10 < length
                    ? "ISO8859_1" : charset;
        }

        // Otherwise, try in order ISO-8859-1, ShiftJIS, UTF8
        if (canBeISO88591) {
            return "ISO8859_1";
        } else if (canBeShiftJIS) {
            return charset;
        } else if (canBeUTF8) {
            return "UTF8";
        }

        // Otherwise, we take a wild guess with platform encoding
        return defaultCharset;

    }
}
