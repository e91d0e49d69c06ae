/*
 * Stores a point's coordinates both in the base class and in a and b; of converts ZXing points
 * into this type.
 */
package f7;

/** Joins com.google.zxing.ResultPoint; a and b are its x and y. */
public final class p extends barcode.ResultPoint {
  public final float a;
  public final float b;

  public p(float x, float y) {
    super(x, y);
    this.a = x;
    this.b = y;
  }

  /** The same point as this type, or null for null. */
  public static p of(com.google.zxing.ResultPoint point) {
    return point == null ? null : new p(point.getX(), point.getY());
  }
}
