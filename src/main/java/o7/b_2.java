/*
 * Decodes a bit matrix with one of two ZXing decoders, chosen once in the constructor. Kind 0
 * builds only the Data Matrix decoder and any other kind only the MaxiCode one. ZXing's checksum
 * and format failures are rethrown as f7.b_2 and f_2.
 */
package o7;

import app.imaging.e_2;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Decoder;

import f7.f_2;

/** Joins the ZXing Data Matrix decoder (kind 0) and MaxiCode decoder (kind 1): c = decode. */
public final class b_2 {
  private final Decoder dataMatrix;
  private final com.google.zxing.maxicode.decoder.Decoder maxiCode;

  public b_2(int kind) {
    // Exactly one field is non-null, so c only has to test dataMatrix to pick a decoder.
    this.dataMatrix = kind == 0 ? new Decoder() : null;
    this.maxiCode = kind == 0 ? null : new com.google.zxing.maxicode.decoder.Decoder();
  }

  public e_2 c(imaging.BitMatrix bits) throws f7.b_2, f_2 {
    try {
      return new e_2(dataMatrix != null ? dataMatrix.decode(bits.matrix) : maxiCode.decode(bits.matrix));
    } catch (ChecksumException e) {
      throw new f7.b_2();
    } catch (FormatException e) {
      throw new f_2();
    }
  }
}
