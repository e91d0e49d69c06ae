/*
 * The private constructor leaves v as the only instance there is.
 */
package f7;

/** Joins com.google.zxing.NotFoundException; v = getNotFoundInstance(). */
public final class j_2 extends barcode.NotFoundException {
  public static final j_2 v = new j_2();

  private j_2() {
  }
}
