/*
 * Adds the two corner queries of the inherited matrix field to app.imaging.b_2. Each returns
 * BitMatrix's {x, y} pair for the first or last set bit, or null when no bit is set.
 */
package k7;

import com.google.zxing.common.BitMatrix;

/** Joins com.google.zxing.common.BitMatrix: f = getTopLeftOnBit, c = getBottomRightOnBit (rest in app.imaging.b_2). */
public final class b_2 extends app.imaging.b_2 {
  public b_2(int width, int height) {
    super(width, height);
  }

  public b_2(BitMatrix matrix) {
    super(matrix);
  }

  public int[] f() {
    return matrix.getTopLeftOnBit();
  }

  public int[] c() {
    return matrix.getBottomRightOnBit();
  }
}
