/*
 * Wraps one zxing Result in real; metadata put here goes straight into it, so library callers see
 * it.
 */
package barcode;

/** Joins com.google.zxing.Result (final there): holds the real result that library callers get. */
public class Result {
  public final com.google.zxing.Result real;

  public Result(String text, byte[] rawBytes, int numBits, com.google.zxing.ResultPoint[] points,
                com.google.zxing.BarcodeFormat format, long timestamp) {
    // Builds the library result from the same fields and wraps it.
    this(new com.google.zxing.Result(text, rawBytes, numBits, points, format, timestamp));
  }

  protected Result(com.google.zxing.Result real) {
    this.real = real;
  }

  public void putMetadata(com.google.zxing.ResultMetadataType type, Object value) {
    real.putMetadata(type, value);
  }
}
