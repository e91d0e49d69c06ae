/*
 * Exposes width, height, row size and the wrapped ZXing matrix's word array in public fields; b
 * and g forward to get and set.
 */
package app.imaging;

import java.lang.reflect.Field;

/**
 * Joins com.google.zxing.common.BitMatrix: t = width, u = height, v = row size in 32-bit words,
 * w = the real matrix's own words (bit x of row y is bit x & 31 of w[y * v + x / 32]), b = get,
 * g = set.
 */
public class b_2 extends BitMatrix {
  private static final Field BITS;

  static {
    try {
      // Reflection on the private field bits means a ZXing build without that field fails class
      // initialization.
      BITS = com.google.zxing.common.BitMatrix.class.getDeclaredField("bits");
      BITS.setAccessible(true);
    } catch (NoSuchFieldException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public final int t;
  public final int u;
  public final int v;
  public final int[] w;

  public b_2(int width, int height) {
    this(new com.google.zxing.common.BitMatrix(width, height));
  }

  public b_2(com.google.zxing.common.BitMatrix matrix) {
    super(matrix);
    this.t = width;
    this.u = height;
    this.v = matrix.getRowSize();
    try {
      // Field.get returns the array itself, so w shares the matrix's words; for v = 3, bit (40, 2)
      // is bit 8 of w[7].
      this.w = (int[]) BITS.get(matrix);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  public final boolean b(int x, int y) {
    return get(x, y);
  }

  public final void g(int x, int y) {
    set(x, y);
  }
}
