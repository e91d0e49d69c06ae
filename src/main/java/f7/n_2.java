/*
 * Builds a ZXing Result from the given parts and passes it to the base class, keeping the text in
 * a as well; b forwards metadata to putMetadata.
 */
package f7;

/** Joins com.google.zxing.Result: a = text, b = putMetadata. */
public final class n_2 extends barcode.Result {
  public final String a;

  public n_2(String text, byte[] rawBytes, com.google.zxing.ResultPoint[] points, com.google.zxing.BarcodeFormat format) {
    super(new com.google.zxing.Result(text, rawBytes, points, format));
    this.a = text;
  }

  public void b(com.google.zxing.ResultMetadataType type, Object value) {
    putMetadata(type, value);
  }
}
