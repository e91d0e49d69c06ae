/*
 * Lets a reader written against d and c serve as a ZXing Reader: the Reader methods wrap the
 * bitmap in a v_2, call d, return the real field of its result, and turn this package's three
 * exceptions into ZXing's.
 */
package f7;

import androidx.appcompat.widget.v_2;

import com.google.zxing.BinaryBitmap;

import java.util.Map;

/** Joins com.google.zxing.Reader: d = decode, c = reset; the library's calls are handed to them. */
public interface l_2 extends com.google.zxing.Reader {
  n_2 d(v_2 image, Map<com.google.zxing.DecodeHintType, ?> hints) throws b_2, f_2, j_2;

  void c();

  @Override
  default com.google.zxing.Result decode(BinaryBitmap image)
      throws com.google.zxing.NotFoundException, com.google.zxing.ChecksumException, com.google.zxing.FormatException {
    // The one-argument form passes null hints, which reach d as null.
    return decode(image, null);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  default com.google.zxing.Result decode(BinaryBitmap image, Map<com.google.zxing.DecodeHintType, ?> hints)
      throws com.google.zxing.NotFoundException, com.google.zxing.ChecksumException, com.google.zxing.FormatException {
    try {
      return d(new v_2(image), (Map) hints).real;
    } catch (b_2 e) {
      // Each caught exception is replaced by ZXing's shared instance of the matching type, so
      // nothing of the original, such as its stack trace, is carried over.
      throw com.google.zxing.ChecksumException.getChecksumInstance();
    } catch (f_2 e) {
      throw com.google.zxing.FormatException.getFormatInstance();
    } catch (j_2 e) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }
  }

  @Override
  default void reset() {
    c();
  }
}
