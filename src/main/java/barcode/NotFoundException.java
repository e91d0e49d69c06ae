/*
 * INSTANCE is built once and rethrown; since it has no stack trace, where it was thrown is never
 * recorded.
 */
package barcode;

/** Joins com.google.zxing.NotFoundException (final there): one shared instance without a stack trace. */
public class NotFoundException extends Exception {
  public static final NotFoundException INSTANCE = new NotFoundException();

  protected NotFoundException() {
    super(null, null, false, false);
  }
}
