/*
 * A checked exception that records no message, cause, suppressed exceptions or stack trace.
 */
package f7;

/** Joins com.google.zxing.ChecksumException (final there). */
public final class b_2 extends Exception {
  public b_2() {
    super(null, null, false, false);
  }
}
