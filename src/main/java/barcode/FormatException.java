/*
 * Carries no message or cause and fills in no stack trace.
 */
package barcode;

/** Joins com.google.zxing.FormatException (final there). */
public class FormatException extends Exception {
  public FormatException() {
    super(null, null, false, false);
  }
}
