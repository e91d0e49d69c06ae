/*
 * Reads each getter of a ZXing DecoderResult once, in the constructor; the fields keep those
 * values and references and never read from the source again.
 */
package app.imaging;

import java.util.List;

/**
 * Joins com.google.zxing.common.DecoderResult (final there): a = raw bytes, b = bit count,
 * c = text, d = byte segments, e = error correction level.
 */
public class DecoderResult {
  public final byte[] a;
  public final int b;
  public final String c;
  public final List<byte[]> d;
  public final String e;

  public DecoderResult(com.google.zxing.common.DecoderResult result) {
    this.a = result.getRawBytes();
    this.b = result.getNumBits();
    this.c = result.getText();
    this.d = result.getByteSegments();
    this.e = result.getECLevel();
  }
}
