/*
 * Checks AztecReader end to end on symbols that AztecWriter renders from the fixed text. Each test
 * turns the matrix into a bitmap through SymbolImages and decodes it. It then compares the text,
 * format and points that the Result exposes through its real field.
 */
package app.aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import barcode.NotFoundException;
import barcode.Result;
import barcode.SymbolImages;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AztecReaderTest {
  private static final String TEXT = "ticket:4711/gate B";

  /**
   * A width and height of 0 leave the matrix at the symbol's own size in modules, so any scaling
   * happens in SymbolImages.bitmap.
   */
  private static BitMatrix symbol() {
    return new AztecWriter().encode(TEXT, BarcodeFormat.AZTEC, 0, 0);
  }

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void decodesSymbolAndReportsItsPoints() throws Exception {
    List<ResultPoint> seen = new ArrayList<>();
    // Every point the reader reports through the callback lands in seen, so its count must equal
    // the number of points in the finished result.
    ResultPointCallback callback = seen::add;
    Map<DecodeHintType, ?> hints =
        (Map) Collections.singletonMap(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback);

    Result result = new AztecReader().decode(SymbolImages.bitmap(symbol(), 3, 12, false), hints);

    assertEquals(TEXT, result.real.getText());
    assertEquals(BarcodeFormat.AZTEC, result.real.getBarcodeFormat());
    assertFalse(seen.isEmpty());
    assertEquals(seen.size(), result.real.getResultPoints().length);
  }

  @Test
  public void mirroredSymbolIsReadOnSecondAttempt() throws Exception {
    // This call differs from the first test only in the last bitmap argument and the null hints,
    // and the text must still come back whole.
    Result result = new AztecReader().decode(SymbolImages.bitmap(symbol(), 3, 12, true), null);

    assertEquals(TEXT, result.real.getText());
  }

  @Test(expected = NotFoundException.class)
  public void blankImageHasNoSymbol() throws Exception {
    new AztecReader().decode(SymbolImages.blank(80, 80), null);
  }
}
