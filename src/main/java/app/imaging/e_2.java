/*
 * Adds nothing: hands the ZXing result straight to DecoderResult, which copies its fields.
 */
package app.imaging;

/** Joins com.google.zxing.common.DecoderResult (fields in DecoderResult). */
public final class e_2 extends DecoderResult {
  public e_2(com.google.zxing.common.DecoderResult result) {
    super(result);
  }
}
