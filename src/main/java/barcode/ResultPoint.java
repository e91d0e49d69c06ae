/*
 * Passes the coordinates to the library point and keeps them as final fields too, so both always
 * agree.
 */
package barcode;

/** Joins com.google.zxing.ResultPoint; x and y are its coordinates as fields. */
public class ResultPoint extends com.google.zxing.ResultPoint {
  public final float x;
  public final float y;

  public ResultPoint(float x, float y) {
    super(x, y);
    this.x = x;
    this.y = y;
  }
}
