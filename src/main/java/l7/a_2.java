/*
 * Wraps zxing's WhiteRectangleDetector so that a NotFoundException surfaces as the shared j_2.v
 * instead. This applies both when the detector is built and when b runs detect.
 */
package l7;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import f7.j_2;

/** Joins com.google.zxing.common.detector.WhiteRectangleDetector (final there): b = detect. */
public final class a_2 {
  private final WhiteRectangleDetector detector;

  /**
   * The detector is built once here and reused by every call to b.
   */
  public a_2(BitMatrix image) throws j_2 {
    try {
      this.detector = new WhiteRectangleDetector(image);
    } catch (NotFoundException e) {
      throw j_2.v;
    }
  }

  public ResultPoint[] b() throws j_2 {
    try {
      return detector.detect();
    } catch (NotFoundException e) {
      throw j_2.v;
    }
  }
}
