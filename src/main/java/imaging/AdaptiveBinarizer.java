/*
 * Turns a ZXing luminance image into a black-and-white BitMatrix using local thresholds. For
 * images at least 40 pixels each way, computeBlockThresholds gives one threshold per 8x8 block.
 * thresholdBlocks then averages each block's 5x5 neighbourhood of those thresholds, and
 * setBlockPixels marks pixels at or below that value as black. Smaller images fall back to the
 * inherited global histogram method. The first result is cached on the instance and returned on
 * every later call.
 */
package imaging;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

/**
 * 自适应二值化器 (Adaptive Binarizer)
 *
 * 核心原理：
 * 1. 将图像分割成 8x8 的小块
 * 2. 为每个小块计算独立的阈值
 * 3. 用每个小块周围 5x5 个块阈值的平均值，对块内的像素进行二值化
 * 4. 最终合成一张完整的二值图像，供ZXing使用
 *
 * 这样做的好处是，能很好地处理图像中光照不均匀的情况（例如，一边亮一边暗）。
 */
public final class AdaptiveBinarizer extends GlobalHistogramBinarizer {
    // 缓存二值化结果，避免重复计算
    private BitMatrix cachedMatrix;

    public AdaptiveBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * 计算每个小块的阈值。
     * 基本思想：块内对比度明显则用均值；对比度低则用最小值/2，并参考相邻块的阈值。
     *
     * @param luminances 原始像素数据
     * @param subWidth   横向块数
     * @param subHeight  纵向块数
     * @param width      图像总宽度
     * @param height     图像总高度
     * @return 包含每个小块计算阈值的二维数组
     */
    private static int[][] computeBlockThresholds(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        // Filled row by row, left to right, because a low-contrast block reads the blocks already
        // computed above and to its left.
        int[][] blackPoints = new int[subHeight][subWidth];
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << 3; // 左移3位，等于乘以8
            // The last row or column of blocks is moved back to end at the image edge, so it
            // overlaps its neighbour; this needs width and height of at least 8. Example: width 45
            // gives 6 block columns, and column 5 starts at 37 instead of 40, covering 37 to 44.
            if (yoffset > height - 8) {
                yoffset = height - 8;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << 3; // 左移3位，等于乘以8
                if (xoffset > width - 8) {
                    xoffset = width - 8;
                }
                int sum = 0;
                int min = 0xFF;
                int max = 0;
                // 计算当前小块的总和、最小值和最大值
                // 0xFF = 255
                for (int yy = 0, offset = yoffset * width + xoffset; yy < 8; yy++, offset += width) {
                    for (int xx = 0; xx < 8; xx++) {
                        int pixel = luminances[offset + xx] & 0xFF;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // 如果 (max - min) > 24，说明这个 8x8 的小块内已有明显的亮暗对比，
                    // 剩余的行只累加总和，不再更新最小值和最大值
                    if (max - min > 24) {
                        // Finishes the remaining rows here. On exit yy is 8, so the outer loop's
                        // yy++ ends that loop, and the sum still covers all 64 pixels.
                        for (++yy, offset += width; yy < 8; yy++, offset += width) {
                            for (int xx = 0; xx < 8; xx++) {
                                sum += luminances[offset + xx] & 0xFF;
                            }
                        }
                    }
                }
                // 核心逻辑：计算当前小块的最终阈值
                int average = sum >> 6; // 计算64个像素的平均值
                // 如果小块内的对比度（max-min）小于等于 24，说明这个区域灰度比较均匀
                // 此时用1/2的最小值作为阈值，整块像素都会被判断为白色（背景）
                if (max - min <= 24) {
                    average = min / 2;
                    // 参考上方、左方、左上方相邻块的阈值
                    if (y > 0 && x > 0) {
                        int averageNeighborBlackPoint =
                                (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                        // Example: neighbours of 100 above, 90 to the left and 80 above-left give
                        // (100 + 180 + 80) / 4 = 90. With a block min of 85 the threshold becomes
                        // 90; with a min of 95 it stays 95 / 2 = 47.
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    /**
     * 根据计算好的阈值对整个图像进行二值化。
     *
     * @param luminances 原始像素数据
     * @param subWidth 横向块数
     * @param subHeight 纵向块数
     * @param width 图像总宽度
     * @param height 图像总高度
     * @param blackPoints 每个小块的阈值
     * @param matrix 用于存储最终二值图像的 BitMatrix
     */
    private static void thresholdBlocks(byte[] luminances, int subWidth, int subHeight, int width, int height,
                                        int[][] blackPoints, BitMatrix matrix) {
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << 3; // 左移3位，等于乘以8
            if (yoffset > height - 8) {
                yoffset = height - 8;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << 3;
                if (xoffset > width - 8) {
                    xoffset = width - 8;
                }
                // 返回[min,max]之间的一个数
                int left = clamp(x, 2, subWidth - 3);
                int top = clamp(y, 2, subHeight - 3);
                // 计算当前块的“平滑阈值”
                // 这里使用了一个 5x5 的均值滤波器，取当前块周围 25 个块阈值的平均值作为本块的最终阈值
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                // Integer division truncates the mean of the 25 thresholds.
                int average = sum / 25;
                // 使用计算出的平滑阈值，对当前块内的 8x8 像素进行二值化
                setBlockPixels(luminances, xoffset, yoffset, average, width, matrix);
            }
        }
    }

    /**
     * 确保值在指定的闭区间 [min, max] 内（含边界），防止数组越界。
     *
     * @param value 要限制的值
     * @param min   最小值
     * @param max   最大值
     * @return [min,max]之间的一个整数
     */
    private static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * 对 8x8 的小块内部的每个像素进行二值化。
     *
     * @param luminances 原始像素数据
     * @param xoffset    当前小块在大图中的起始x坐标
     * @param yoffset    当前小块在大图中的起始y坐标
     * @param threshold  当前小块应用的阈值
     * @param stride     图像总宽度 (等同于 width)
     * @param matrix     用于存储最终二值图像的 BitMatrix
     */
    private static void setBlockPixels(byte[] luminances, int xoffset, int yoffset,
                                       int threshold, int stride, BitMatrix matrix) {
        // 遍历8x8的小块
        for (int y = 0, offset = yoffset * stride + xoffset; y < 8; y++, offset += stride) {
            for (int x = 0; x < 8; x++) {
                // 如果像素亮度小于等于阈值，则认为是前景（黑色），在 matrix 中将其置位
                if ((luminances[offset + x] & 0xff) <= threshold) {
                    // The matrix starts cleared, so bits that are never set stay white.
                    matrix.set(xoffset + x, yoffset + y);
                }
            }
        }
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new AdaptiveBinarizer(source);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // 缓存已计算的二值化矩阵，避免重复计算
        if (cachedMatrix != null) {
            return cachedMatrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        // 图像尺寸小于最小处理尺寸 (40px), 直接使用全局二值化作为降级方案
        if (width >= 40 && height >= 40) {
            // 核心流程开始
            byte[] luminances = source.getMatrix(); // 获取原始亮度数据
            // 计算分块数量。如果宽/高不是8的整数倍，则额外增加一个块来覆盖边缘剩余的部分
            int subWidth = width >> 3; // 除以8的快速方式
            // width & 7 is width mod 8. Example: width 45 gives 5 full blocks plus 1, so 6.
            if ((width & 0x07) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3; // 除以8的快速方式
            if ((height & 0x07) != 0) {
                subHeight++;
            }
            // 计算每个分块的阈值
            int[][] blackPoints = computeBlockThresholds(luminances, subWidth, subHeight, width, height);
            // 创建一个空矩阵用于存储最终二值图像
            BitMatrix newMatrix = new BitMatrix(width, height);
            // 使用计算出的阈值，对整个图像进行二值化
            thresholdBlocks(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            cachedMatrix = newMatrix;
        } else {
            // 图像太小，不适合分块二值化，使用父类（全局二值化）的方法
            cachedMatrix = super.getBlackMatrix();
        }
        return cachedMatrix;
    }

}
