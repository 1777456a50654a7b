/*
 * Decodes a QR code from a BinaryBitmap as a zxing Reader. With the PURE_BARCODE hint, the black
 * matrix is taken to hold one axis-aligned code. In that case computeModuleSize measures one
 * module on the top-left finder pattern and extractPureBarcode samples the grid directly;
 * otherwise zxing's Detector locates and samples the code. Either way the sampled BitMatrix goes
 * to zxing's Decoder, and the text, raw bytes, corner points and optional metadata are packed into
 * a Result.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.qrcode.detector.Detector;

import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public class QrCodeReader implements Reader {
    private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    private final Decoder decoder = new Decoder();

    @Override
    public void reset() {
    }

    /**
     * Samples one bit per module from the bounding box of all set bits, reading each module near
     * its centre. It throws NotFoundException when there is no set bit, the box is degenerate, the
     * grid is not square, or the half-module shift pushes sampling past the box by more than half
     * a module.
     */
    private static BitMatrix extractPureBarcode(BitMatrix image) throws NotFoundException {
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();

        if (leftTopBlack != null && rightBottomBlack != null) {

            float moduleSize = computeModuleSize(leftTopBlack, image);

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            if (left < right && top < bottom) {
                // Treat the region as square, taking its height as the side length
                if (bottom - top != right - left) {
                    right = left + (bottom - top);
                }

                // Example: a box 84 pixels wide with a module size of 4.0 gives round(84 / 4.0) =
                // 21 modules per side.
                int matrixWidth = Math.round((float) (right - left + 1) / moduleSize);
                int matrixHeight = Math.round((float) (bottom - top + 1) / moduleSize);
                if (matrixWidth <= 0 || matrixHeight <= 0) {
                    throw NotFoundException.getNotFoundInstance();
                }

                if (matrixHeight != matrixWidth) {
                    throw NotFoundException.getNotFoundInstance();
                }

                // Shifting the start by half a module moves each sample from a module's top-left
                // corner toward its centre, e.g. 2 pixels for a 4-pixel module.
                int nudge = (int) (moduleSize / 2.0F);
                top += nudge;
                left += nudge;

                // Measures how far the last sample column lands past the right edge. With left 0,
                // right 83, module 4.0, width 21 and nudge 2, it is 2 + 80 - 83 = -1, so no
                // correction is made. A small overshoot is pulled back; one larger than the nudge
                // means the module size does not fit the box.
                int nudgedTooFarRight = left + (int) ((float) (matrixWidth - 1) * moduleSize) - right;
                int nudgedTooFarDown;
                if (nudgedTooFarRight > 0) {
                    if (nudgedTooFarRight > nudge) {

                        throw NotFoundException.getNotFoundInstance();
                    }

                    left -= nudgedTooFarRight;
                }

                nudgedTooFarDown = top + (int) ((float) (matrixHeight - 1) * moduleSize) - bottom;
                if (nudgedTooFarDown > 0) {
                    if (nudgedTooFarDown > nudge) {

                        throw NotFoundException.getNotFoundInstance();
                    }

                    top -= nudgedTooFarDown;
                }

                BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);

                for(int y = 0; y < matrixHeight; ++y) {
                    int iOffset = top + (int) ((float) y * moduleSize);

                    for(int x = 0; x < matrixWidth; ++x) {
                        if (image.get(left + (int) ((float) x * moduleSize), iOffset)) {
                            bits.set(x, y);
                        }
                    }
                }

                return bits;
            } else {
                throw NotFoundException.getNotFoundInstance();
            }
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Walks diagonally from the top-left set bit across the finder pattern, whose diagonal runs
     * black, white, black, white, black over 1, 1, 3, 1, 1 modules, and stops at the fifth colour
     * change, 7 modules from the start. Example: with 4-pixel modules it stops 28 pixels along,
     * giving 28 / 7 = 4.0. Reaching the image edge first throws NotFoundException.
     */
    private static float computeModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;

        while(x < width && y < height) {
            if (inBlack != image.get(x, y)) {
                ++transitions;
                if (transitions == 5) {
                    break;
                }

                inBlack = !inBlack;
            }

            ++x;
            ++y;
        }

        if (x != width && y != height) {
            return (float) (x - leftTopBlack[0]) / 7.0F;
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image,
                                         Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException
            {
        com.google.zxing.common.DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters, not its value. The pure path detects
        // no corners, so EMPTY_POINTS is reported.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBarcode(image.getBlackMatrix());
            decoderResult = decoder.decode(bits, hints);
            points = EMPTY_POINTS;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }


        // When the decoder read the code mirrored, its metadata rearranges the corner points to
        // match.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }

        // Byte segments, the error-correction level and the structured-append sequence and parity
        // are attached only when the decoder supplied them.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }

        return result;
    }

}
