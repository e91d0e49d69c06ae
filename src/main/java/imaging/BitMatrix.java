/*
 * Wraps a zxing bit matrix. Width and height are read once at construction and kept as fields, and
 * get asks the wrapped matrix, so true means the module at column x, row y is set.
 */
package imaging;

/** Joins com.google.zxing.common.BitMatrix (final there): holds the real matrix; width, height, get. */
public class BitMatrix {
  public final com.google.zxing.common.BitMatrix matrix;
  public final int width;
  public final int height;

  public BitMatrix(int width, int height) {
    this(new com.google.zxing.common.BitMatrix(width, height));
  }

  public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
    this.matrix = matrix;
    this.width = matrix.getWidth();
    this.height = matrix.getHeight();
  }

  public final boolean get(int x, int y) {
    return matrix.get(x, y);
  }
}
