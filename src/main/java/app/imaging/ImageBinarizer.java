/*
 * Turns a LuminanceSource's grey levels into black and white bits. getBlackMatrix uses a per-block
 * local threshold when both sides are at least 40 pixels, and one histogram threshold from central
 * rows otherwise. getBlackRow thresholds a single row from that row's own histogram, with a
 * sharpening test. Both histogram paths reuse the histogram and buffer fields through
 * prepareBuffers and share findThreshold, which throws NotFoundException when no two separated
 * peaks exist.
 */
package app.imaging;

import binarizing.BaseBinarizer;

import java.lang.reflect.Array;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;

public final class ImageBinarizer extends BaseBinarizer {
    /**
     * Zero-length starting buffer, so the first prepareBuffers call always allocates.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Cached result of getBlackMatrix; once set it is returned without reading the source again.
     */
    public BitMatrix matrix;
    /**
     * One count per 8-level luminance band, indexed by value >> 3.
     */
    public final int[] histogram = new int[32];
    public byte[] buffer = EMPTY_BYTES;

    public ImageBinarizer(LuminanceSource source) {
        super(source);
    }

    @Override
    public BaseBinarizer createBinarizer(LuminanceSource source) {
        return new ImageBinarizer(source);
    }

    @Override
    public BitMatrix getBlackMatrix() {
        BitMatrix bitMatrix = this.matrix;
        if (bitMatrix != null) {
            return bitMatrix;
        }
        LuminanceSource source = (LuminanceSource) this.source;
        int width = source.getWidth();
        int height = source.getHeight();
        // The block path needs at least 5 blocks each way for its 5 by 5 window, and 40 >> 3 = 5.
        if (width >= 40 && height >= 40) {
            byte[] source2 = source.getMatrix();
            // Rounds up: width 45 gives 5 plus one for the 5 leftover pixels, so 6 block columns.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            // Largest block origin. A partial last block is shifted back to end at the image edge,
            // so width 45 moves origin 40 to 37, overlapping the previous block.
            int test = height - 8;
            int test2 = width - 8;
            int[][] blackPoints = (int[][]) Array.newInstance(int.class, new int[]{subHeight, subWidth});
            for (int y = 0; y < subHeight; y++) {
                int yoffset = y << 3;
                if (yoffset > test) {
                    yoffset = test;
                }
                for (int x = 0; x < subWidth; x++) {
                    int xoffset = x << 3;
                    if (xoffset > test2) {
                        xoffset = test2;
                    }
                    int sum = 0;
                    int min = 255;
                    int max = 0;
                    int offset = (yoffset * width) + xoffset;
                    for (int yy = 0; yy < 8; yy++) {
                        for (int xx = 0; xx < 8; xx++) {
                            int pixel = source2[offset + xx] & 255;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                        }
                        // Once the block has enough contrast, only the sum of the remaining rows is needed
                        if (max - min > 24) {
                            // Only sums the remaining rows and leaves yy at 8, so the outer loop
                            // stops. The offset is recomputed for the next block.
                            for (yy++, offset += width; yy < 8; yy++, offset += width) {
                                for (int xx2 = 0; xx2 < 8; xx2++) {
                                    sum += source2[offset + xx2] & 255;
                                }
                            }
                        }
                        offset += width;
                    }
                    // Mean of the 64 pixels, since >> 6 divides by 64.
                    int average = sum >> 6;
                    // Flat block: taken as background with black point min / 2, unless the above,
                    // left (counted twice) and above-left neighbours average higher. For example,
                    // min 100 with neighbours 120, 110 and 130 gives (120 + 220 + 130) / 4 = 117,
                    // which replaces 50.
                    if (max - min <= 24) {
                        average = min / 2;
                        if (y > 0 && x > 0) {
                            int averageNeighborBlackPoint = (blackPoints[y - 1][x] + (blackPoints[y][x - 1] * 2) + blackPoints[y - 1][x - 1]) / 4;
                            if (min < averageNeighborBlackPoint) {
                                average = averageNeighborBlackPoint;
                            }
                        }
                    }
                    blackPoints[y][x] = average;
                }
            }
            BitMatrix matrix2 = new BitMatrix(width, height);
            for (int y2 = 0; y2 < subHeight; y2++) {
                int yoffset2 = y2 << 3;
                if (yoffset2 > test) {
                    yoffset2 = test;
                }
                // Clamps the window centre to [2, subHeight - 3] so all 25 blocks exist. With only
                // 5 block rows, every row uses centre 2.
                int top = y2 < 2 ? 2 : Math.min(y2, subHeight - 3);
                for (int x2 = 0; x2 < subWidth; x2++) {
                    int xoffset2 = x2 << 3;
                    if (xoffset2 > test2) {
                        xoffset2 = test2;
                    }
                    int left = x2 < 2 ? 2 : Math.min(x2, subWidth - 3);
                    int sum2 = 0;
                    for (int z = -2; z <= 2; z++) {
                        sum2 += blackPoints[top + z][left + -2] + blackPoints[top + z][left + -1] + blackPoints[top + z][left] + blackPoints[top + z][left + 1] + blackPoints[top + z][left + 2];
                    }
                    // Mean of the 25 block black points; pixels at or below it become black.
                    int average2 = sum2 / 25;
                    int offset2 = (yoffset2 * width) + xoffset2;
                    for (int yy3 = 0; yy3 < 8; yy3++) {
                        for (int xx3 = 0; xx3 < 8; xx3++) {
                            if ((source2[offset2 + xx3] & 255) <= average2) {
                                matrix2.set(xoffset2 + xx3, yoffset2 + yy3);
                            }
                        }
                        offset2 += width;
                    }
                }
            }
            this.matrix = matrix2;
        } else {
            LuminanceSource source3 = (LuminanceSource) this.source;
            int width2 = source3.getWidth();
            int height2 = source3.getHeight();
            BitMatrix matrix3 = new BitMatrix(width2, height2);
            // Zeroes the histogram so counts from an earlier call do not add in.
            prepareBuffers(width2);
            int[] localBuckets = this.histogram;
            // Samples rows at 1/5 to 4/5 of the height, each only across its middle three fifths:
            // width 30 covers columns 6 to 23.
            for (int y3 = 1; y3 < 5; y3++) {
                byte[] pixelRow = source3.getRow((height2 * y3) / 5, this.buffer);
                int right = (width2 << 2) / 5;
                for (int x3 = width2 / 5; x3 < right; x3++) {
                    localBuckets[(pixelRow[x3] & 255) >> 3] = localBuckets[(pixelRow[x3] & 255) >> 3] + 1;
                }
            }
            int blackPoint = findThreshold(localBuckets);
            byte[] localLuminances = source3.getMatrix();
            for (int y4 = 0; y4 < height2; y4++) {
                int offset3 = y4 * width2;
                for (int x4 = 0; x4 < width2; x4++) {
                    // Strictly below the black point, unlike the <= test in the block path.
                    if ((localLuminances[offset3 + x4] & 255) < blackPoint) {
                        matrix3.set(x4, y4);
                    }
                }
            }
            this.matrix = matrix3;
        }
        return this.matrix;
    }

    @Override
    public BitWriter getBlackRow(int y, BitWriter row) {
        LuminanceSource source = (LuminanceSource) this.source;
        int width = source.getWidth();
        // Reuses the caller's row when wide enough, zeroing all its words; otherwise allocates
        // exactly width bits.
        if (row == null || row.size < width) {
            row = new BitWriter(width);
        } else {
            BitWriter arr = row;
            for (int i = 0; i < arr.bits.length; i++) {
                arr.bits[i] = 0;
            }
        }
        prepareBuffers(width);
        byte[] localLuminances = source.getRow(y, this.buffer);
        int[] localBuckets = this.histogram;
        for (int x = 0; x < width; x++) {
            localBuckets[(localLuminances[x] & 255) >> 3] = localBuckets[(localLuminances[x] & 255) >> 3] + 1;
        }
        int blackPoint = findThreshold(localBuckets);
        // Rows under 3 pixels have no pixel with two neighbours, so they use the plain threshold.
        if (width < 3) {
            for (int x2 = 0; x2 < width; x2++) {
                if ((localLuminances[x2] & 255) < blackPoint) {
                    row.set(x2);
                }
            }
        } else {
            // A pixel is black when 4 * centre - left - right is below twice the black point. With
            // all three at 100 and black point 128, 200 < 256, so it is set. The first and last
            // pixels are never set here.
            int left = localLuminances[0] & 255;
            int center = localLuminances[1] & 255;
            for (int x3 = 1; x3 < width - 1; x3++) {
                int right = localLuminances[x3 + 1] & 255;
                if (((center * 4) - left) - right < blackPoint * 2) {
                    row.set(x3);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    /**
     * Grows the buffer only when too short and zeroes all 32 counts; call it before each histogram
     * fill.
     */
    public final void prepareBuffers(int width) {
        if (this.buffer.length < width) {
            this.buffer = new byte[width];
        }
        for (int i = 0; i < 32; i++) {
            this.histogram[i] = 0;
        }
    }

    // Picks the deepest valley between the two highest peaks of the histogram
    public static int findThreshold(int[] buckets) {
        int first = 0;
        int length = buckets.length;
        int firstPeakSize = 0;
        int firstPeak = 0;
        // secondPeak ends up as the largest bucket count, the ceiling that valley depth is
        // measured against.
        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int i = 0; i < length; i++) {
            if (buckets[i] > firstPeakSize) {
                firstPeak = i;
                firstPeakSize = buckets[i];
            }
            if (buckets[i] > secondPeak) {
                secondPeak = buckets[i];
            }
        }
        // The other peak maximises count times squared distance from the first, so a far, smaller
        // peak can win. With the first peak at 5, count 50 at bucket 20 scores 50 * 15 * 15 =
        // 11250.
        for (int i2 = 0; i2 < length; i2++) {
            int diff = i2 - firstPeak;
            int score = buckets[i2] * diff * diff;
            if (score > secondPeakScore) {
                first = i2;
                secondPeakScore = score;
            }
        }
        // Puts the darker peak in firstPeak and the lighter in first.
        if (firstPeak > first) {
            int temp = firstPeak;
            firstPeak = first;
            first = temp;
        }
        // With 32 buckets, length / 16 = 2, so peaks two or fewer buckets apart throw.
        if (first - firstPeak <= length / 16) {
            throw sneakyThrow(NotFoundException.getNotFoundInstance());
        }
        int bestValley = first - 1;
        int bestValleyScore = -1;
        for (int i3 = first - 1; i3 > firstPeak; i3--) {
            int fromFirst = i3 - firstPeak;
            // Weighs squared distance from the dark peak, distance from the light peak, and depth
            // below the largest count.
            int score2 = fromFirst * fromFirst * (first - i3) * (secondPeak - buckets[i3]);
            if (score2 > bestValleyScore) {
                bestValley = i3;
                bestValleyScore = score2;
            }
        }
        // Back to a luminance: bucket 12 gives 96.
        return bestValley << 3;
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception such as NotFoundException escape without a
        // throws clause. Callers write throw sneakyThrow(...) only so the compiler sees the path
        // end.
        throw (T) thrown;
    }
}
