package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.qrcode.detector.Detector;

import java.util.List;
import java.util.Map;

import m9.e_2;
import m9.i_2;

import imaging.b_2;
import imaging.g_2;

public class QrCodeReader implements Reader {
    private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    private final e_2 decoder = new e_2();

    @Override
    public void reset() {
    }

    /**
     * Samples one bit per module from an image that holds only the code. Throws NotFoundException
     * when either corner array is null, the region is empty, or the sampled grid is not square.
     */
    private static b_2 extractPureBarcode(b_2 image) throws NotFoundException {
        int[] leftTopBlack = image.i();
        int[] rightBottomBlack = image.e();

        if (leftTopBlack != null && rightBottomBlack != null) {

            float moduleSize = computeModuleSize(leftTopBlack, image);

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            if (left < right && top < bottom) {
                // Treat the region as square, taking its height as the side length
                if (bottom - top != right - left) {
                    // Forces the width to equal the height. For example, top 10, bottom 100 and
                    // left 20 make right 110.
                    right = left + (bottom - top);
                }

                // For example, a 91-pixel span at a module size of 4.33 rounds to 21 modules.
                int matrixWidth = Math.round((float) (right - left + 1) / moduleSize);
                int matrixHeight = Math.round((float) (bottom - top + 1) / moduleSize);
                if (matrixWidth <= 0 || matrixHeight <= 0) {
                    throw NotFoundException.getNotFoundInstance();
                }

                if (matrixHeight != matrixWidth) {
                    throw NotFoundException.getNotFoundInstance();
                }

                // Moves the sample points half a module in, so each one lands near a module centre
                // rather than on its edge.
                int nudge = (int) (moduleSize / 2.0F);
                top += nudge;
                left += nudge;

                // If the last sample column would fall past right, left is pulled back. This is
                // allowed only by up to the nudge; a larger overshoot means the geometry does not
                // fit, so decoding fails.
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

                b_2 bits = new b_2(matrixWidth, matrixHeight);

                for(int y = 0; y < matrixHeight; ++y) {
                    // Truncates to whole pixels. For example, module size 4.5 and y 3 give top +
                    // 13.
                    int iOffset = top + (int) ((float) y * moduleSize);

                    for(int x = 0; x < matrixWidth; ++x) {
                        if (image.d(left + (int) ((float) x * moduleSize), iOffset)) {
                            bits.l(x, y);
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
     * Walks the diagonal from leftTopBlack until the fifth colour change. The finder pattern's
     * diagonal spans 7 modules, so a 28-pixel walk gives a module size of 4.0. Throws if the walk
     * reaches the right or bottom edge first.
     */
    private static float computeModuleSize(int[] leftTopBlack, b_2 image) throws NotFoundException {
        int height = image.g();
        int width = image.j();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;

        while(x < width && y < height) {
            if (inBlack != image.d(x, y)) {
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
    public final Result decode(BinaryBitmap image,
                                         Map<DecodeHintType,?> hints) throws NotFoundException
            {
        w8.e_2 decoderResult;
        ResultPoint[] points;
        // The PURE_BARCODE hint skips detection, so the result carries no points.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            b_2 bits = extractPureBarcode(image.a());
            decoderResult = decoder.c(bits, hints);
            points = EMPTY_POINTS;
        } else {
            g_2 detectorResult = new Detector(image.a()).detect(hints);
            decoderResult = decoder.c(detectorResult.a(), hints);
            points = detectorResult.b();
        }


        if (decoderResult.c() instanceof i_2) {
            ((i_2) decoderResult.c()).a(points);
        }

        Result result = new Result(decoderResult.g(), decoderResult.d(), points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.a();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        if (decoderResult.h()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.f());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.e());
        }

        return result;
    }

}
