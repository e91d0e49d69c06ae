/*
 * Checks MaxiCodeReader on a mode 4 symbol built by hand and on a blank image. helloPixels works
 * out all 144 codewords and places their bits on the grid with the decoder's own BITNR table, read
 * by reflection. It then paints a dot for each set bit. The first test decodes that image and the
 * second expects j_2 from a blank one.
 */
package zxing.maxicode;

import static org.junit.Assert.assertEquals;

import barcode.SymbolImages;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import f7.j_2;
import f7.n_2;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class MaxiCodeReaderTest {
  /**
   * A mode 4 symbol holding HELLO: codewords with Reed-Solomon check words, placed on the module
   * grid by the library's own bit table, and drawn one dot per module at the points the reader
   * samples inside a 181 x 198 pixel box.
   */
  private static int[] helloPixels(int width, int height) throws Exception {
    int[] data = new int[94];
    Arrays.fill(data, 33);
    data[0] = 4;
    int[] hello = {8, 5, 12, 12, 15};
    System.arraycopy(hello, 0, data, 1, hello.length);
    int[] codewords = new int[144];
    ReedSolomonEncoder rs = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);
    // The primary message is data words 0 to 9. encode(primary, 10) overwrites indices 10 to 19
    // with check words, and together they become codewords 0 to 19.
    int[] primary = Arrays.copyOf(data, 20);
    rs.encode(primary, 10);
    System.arraycopy(primary, 0, codewords, 0, 20);
    for (int half = 0; half < 2; half++) {
      int[] block = new int[62];
      // The 84 secondary words data[10..93] are split by parity into two blocks of 42: half 0
      // takes data[10], data[12] and so on. Each block gets 20 check words, and the copy below
      // interleaves them again, so the last word of block 1 lands at 20 + 2 * 61 + 1 = 143.
      for (int j = 0; j < 42; j++) {
        block[j] = data[10 + 2 * j + half];
      }
      rs.encode(block, 20);
      for (int j = 0; j < 62; j++) {
        codewords[20 + 2 * j + half] = block[j];
      }
    }
    Field table = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser").getDeclaredField("BITNR");
    table.setAccessible(true);
    int[][] bitNumbers = (int[][]) table.get(null);

    int[] pixels = new int[width * height];
    Arrays.fill(pixels, 0xFFFFFFFF);
    // Two corner dots fix the box the reader measures.
    pixels[0] = 0xFF000000;
    pixels[width * height - 1] = 0xFF000000;
    for (int y = 0; y < 33; y++) {
      for (int x = 0; x < 30; x++) {
        int bit = bitNumbers[y][x];
        // Bits are numbered six per codeword, highest first, so bit 7 is bit 4 of codewords[1];
        // negative table entries are skipped.
        if (bit >= 0 && ((codewords[bit / 6] >> (5 - bit % 6)) & 1) != 0) {
          // Cells are centred on a 30 x 33 grid, with odd rows shifted half a cell right. For a
          // 181 x 198 image, cell (0,0) is pixel (3,3) and cell (0,1) is pixel (6,9).
          int px = (x * width + width / 2 + (y & 1) * width / 2) / 30;
          int py = (y * height + height / 2) / 33;
          pixels[py * width + px] = 0xFF000000;
        }
      }
    }
    return pixels;
  }

  @Test
  public void decodesSymbolSampledFromItsBox() throws Exception {
    n_2 result = new MaxiCodeReader().d(SymbolImages.bitmap(181, 198, helloPixels(181, 198)), null);

    assertEquals("HELLO", result.a);
    assertEquals(BarcodeFormat.MAXICODE, result.real.getBarcodeFormat());
  }

  @Test(expected = j_2.class)
  public void imageWithoutSetPixelIsRejected() throws Exception {
    new MaxiCodeReader().d(SymbolImages.blank(60, 60), null);
  }
}
