/*
 * Reads UPC-E barcodes on top of ZXing's UPCEANReader by supplying the middle, end-guard and
 * checksum steps. decodeMiddle reads six digits and records which of them used the G pattern set.
 * determineNumSysAndCheckDigit then maps that six-bit parity mask to a number-system digit and a
 * check digit, giving an eight-digit result. checkChecksum verifies the result by expanding it
 * with convertUpceToUpca and applying the parent's UPC-A check.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

public final class UpcEReader extends UPCEANReader {

  private static final int[] MIDDLE_END_PATTERN = { 1, 1, 1, 1, 1, 1 };
  /**
   * Looked up by index numSys * 10 + d: the first ten entries serve number system 0 and the next
   * ten number system 1, and the position within each group gives check digit d.
   */
  private static final int[] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
      0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25,
      0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
  };

  /**
   * Reused across decodeMiddle calls, so one reader instance must not decode two rows at the same
   * time.
   */
  private final int[] decodeMiddleCounters;

  public UpcEReader() {
    decodeMiddleCounters = new int[4];
  }

  @Override
  protected int decodeMiddle(BitArray row,
                             int[] startRange,
                             StringBuilder result) throws NotFoundException {
    // decodeDigit writes the four bar and space widths of each digit into these counters.
    int[] counters = decodeMiddleCounters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    int lgPatternFound = 0;

    // Stops early if the row ends, leaving fewer than six digits.
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, L_AND_G_PATTERNS);
      // bestMatch 0-9 is an L pattern and 10-19 is a G pattern of the same digit, so % 10 gives
      // the digit.
      result.append((char) ('0' + bestMatch % 10));
      // Adding the four widths moves rowOffset past the digit just read.
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // Digit x sets bit 5 - x, so the first digit is the most significant bit; G parity on
        // digits 0 and 5 only gives binary 100001, which is 33.
        lgPatternFound |= 1 << (5 - x);
      }
    }

    determineNumSysAndCheckDigit(result, lgPatternFound);

    return rowOffset;
  }

  @Override
  protected int[] decodeEnd(BitArray row, int endStart) {
    // The end guard is six single-module elements starting with white, searched for from endStart.
    return findGuardPattern(row, endStart, true, MIDDLE_END_PATTERN);
  }

  @Override
  protected boolean checkChecksum(String s) throws FormatException {
    // The eight-digit UPC-E string is checked as its twelve-digit UPC-A equivalent.
    return super.checkChecksum(String.valueOf(convertUpceToUpca(s)));
  }

  private static void determineNumSysAndCheckDigit(StringBuilder resultString,
                                                   int lgPatternFound) throws NotFoundException {
    for (int numSys = 0; numSys <= 1; numSys++) {
      for (int d = 0; d < 10; d++) {
        // The first match wins, and number system 0 is searched before 1; a match at index 13
        // inserts '1' at the front and appends '3'.
        if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys * 10 + d]) {
          resultString.insert(0, (char) ('0' + numSys));
          resultString.append((char) ('0' + d));
          return;
        }
      }
    }
    // A mask that matches no table entry rejects the row.
    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_E;
  }

  /**
   * Expands a UPC-E value back into its full, equivalent UPC-A code value.
   *
   * @param upce UPC-E code as string of digits
   * @return equivalent UPC-A code as string of digits
   */
  public static String convertUpceToUpca(String upce) {
    char[] upceChars = new char[6];
    // Input must have at least eight characters: the number system at index 0, six payload digits
    // at 1-6 and the check digit at 7. Shorter input throws StringIndexOutOfBoundsException.
    upce.getChars(1, 7, upceChars, 0);
    StringBuilder result = new StringBuilder(12);
    result.append(upce.charAt(0));
    char lastChar = upceChars[5];
    // The last payload digit decides where the zeros go, and every branch yields 12 characters.
    switch (lastChar) {
      case '0':
      case '1':
      case '2':
        // For example, payload 123450 contributes 12, then 0, then 0000, then 345.
        result.append(upceChars, 0, 2);
        result.append(lastChar);
        result.append("0000");
        result.append(upceChars, 2, 3);
        break;
      case '3':
        result.append(upceChars, 0, 3);
        result.append("00000");
        result.append(upceChars, 3, 2);
        break;
      case '4':
        result.append(upceChars, 0, 4);
        result.append("00000");
        result.append(upceChars[4]);
        break;
      // For example, number system 0, payload 123456 and check digit 5 expand to 012345000065.
      default:
        result.append(upceChars, 0, 5);
        result.append("0000");
        result.append(lastChar);
        break;
    }
    result.append(upce.charAt(7));
    return result.toString();
  }

}
