/*
 * Encodes a fixed text as a Data Matrix symbol with ZXing's DataMatrixWriter and renders it to an
 * image with SymbolImages. The tests read it back with DataMatrixReader.d, either without hints or
 * with the PURE_BARCODE hint from pure(). They compare the decoded text, the format and the number
 * of result points, and check how pure mode fails on an image with no set pixel or with a black
 * run that reaches the right edge.
 */
package app.datamatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.appcompat.widget.v_2;

import barcode.SymbolImages;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;

import f7.j_2;
import f7.n_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class DataMatrixReaderTest {
  private static final String TEXT = "Event pass 2024-0815";

  private static BitMatrix symbol() {
    // A width and height of 0 let the writer use the symbol's own module size, and SymbolImages
    // scales it.
    return new DataMatrixWriter().encode(TEXT, BarcodeFormat.DATA_MATRIX, 0, 0);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Map<DecodeHintType, ?> pure() {
    return (Map) Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
  }

  @Test
  public void decodesSymbolFoundInPhoto() throws Exception {
    n_2 result = new DataMatrixReader().d(SymbolImages.bitmap(symbol(), 4, 20, false), null);

    // Without hints, the read gives back the encoded text as DATA_MATRIX with four result points.
    assertEquals(TEXT, result.a);
    assertEquals(BarcodeFormat.DATA_MATRIX, result.real.getBarcodeFormat());
    assertEquals(4, result.real.getResultPoints().length);
  }

  @Test
  public void pureModeReadsGridFromBoundingBox() throws Exception {
    n_2 result = new DataMatrixReader().d(SymbolImages.bitmap(symbol(), 3, 5, false), pure());

    assertEquals(TEXT, result.a);
    // With the pure hint, the same text comes back, but no result points are reported.
    assertEquals(0, result.real.getResultPoints().length);
  }

  @Test
  public void pureModeRejectsImageWithoutSetPixel() throws Exception {
    // The test passes only if d throws, and the thrown object is the very instance held in j_2.v,
    // not a new one.
    try {
      new DataMatrixReader().d(SymbolImages.blank(60, 60), pure());
    } catch (j_2 e) {
      assertSame(j_2.v, e);
      return;
    }
    throw new AssertionError("expected NotFound");
  }

  @Test(expected = j_2.class)
  public void pureModeRejectsRunReachingRightEdge() throws Exception {
    // A black bar from the first set pixel to the right edge leaves no module size to measure.
    int[] pixels = new int[60 * 60];
    // The pixels are ARGB: the whole image is first set to opaque white.
    Arrays.fill(pixels, 0xFFFFFFFF);
    // Paints row 10 black from column 10 up to index 11*60, the end of that row. The run starts at
    // the first set pixel and stops only at the right edge.
    Arrays.fill(pixels, 10 * 60 + 10, 11 * 60, 0xFF000000);
    v_2 image = SymbolImages.bitmap(60, 60, pixels);
    new DataMatrixReader().d(image, pure());
  }
}
