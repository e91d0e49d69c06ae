/*
 * Pairs a zxing DetectorResult with a public points field, built from this app's bit matrix
 * wrapper.
 */
package common;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.DetectorResult;

/**
 * Joins com.google.zxing.common.DetectorResult (detected bits and corner points); points as a
 * field. The int names the kind of detector result and is not used.
 */
public class ResultHolder extends DetectorResult {
  public final ResultPoint[] points;

  public ResultHolder(imaging.BitMatrix bits, ResultPoint[] points, int kind) {
    // Only bits.matrix reaches the superclass; the wrapper itself is not kept.
    super(bits.matrix, points);
    this.points = points;
  }
}
