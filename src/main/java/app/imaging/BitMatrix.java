/*
 * Extends imaging.BitMatrix with a final set that forwards one coordinate pair to the set of the
 * inherited matrix field.
 */
package app.imaging;

/** Joins com.google.zxing.common.BitMatrix (holder in imaging.BitMatrix): set. */
public class BitMatrix extends imaging.BitMatrix {
  public BitMatrix(int width, int height) {
    super(width, height);
  }

  public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
    super(matrix);
  }

  public final void set(int x, int y) {
    matrix.set(x, y);
  }
}
