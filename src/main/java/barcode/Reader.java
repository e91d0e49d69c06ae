/*
 * Lets a project reader serve zxing callers: implementers write only decode(v_2, hints), and both
 * library decode methods route to it.
 */
package barcode;

import androidx.appcompat.widget.v_2;

import com.google.zxing.BinaryBitmap;

import java.util.Map;

/** Joins com.google.zxing.Reader: the library's decode calls are handed to decode(v_2, hints). */
public interface Reader extends com.google.zxing.Reader {
  Result decode(v_2 image, Map<com.google.zxing.DecodeHintType, ?> hints) throws FormatException, NotFoundException;

  @Override
  default com.google.zxing.Result decode(BinaryBitmap image)
      throws com.google.zxing.NotFoundException, com.google.zxing.FormatException {
    return decode(image, null);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  default com.google.zxing.Result decode(BinaryBitmap image, Map<com.google.zxing.DecodeHintType, ?> hints)
      throws com.google.zxing.NotFoundException, com.google.zxing.FormatException {
    try {
      // The bitmap is wrapped in v_2, the raw Map cast passes the hints through, and real unwraps
      // the library result.
      return decode(new v_2(image), (Map) hints).real;
    } catch (FormatException e) {
      // The project exception is swapped for the library's shared instance, so its details are not
      // passed on.
      throw com.google.zxing.FormatException.getFormatInstance();
    } catch (NotFoundException e) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }
  }
}
