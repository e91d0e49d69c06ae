/*
 * Tests ImageBinarizer on synthetic luminance images. A row-major byte array is wrapped as a ZXing
 * LuminanceSource, with dark and light regions drawn by box(). Each pixel of the resulting
 * BitMatrix is compared with the expected black region. The cases cover a small image with its
 * cached matrix, a larger image, tones too close to split, which must throw NotFoundException, and
 * a single row written into a reused BitWriter.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.zxing.NotFoundException;

import com.google.zxing.LuminanceSource;

import org.junit.Test;

public class ImageBinarizerTest {
  /**
   * Row y is the slice starting at y * width of the backing array; getMatrix hands out that array
   * itself.
   */
  private static LuminanceSource image(int width, int height, byte[] luminances) {
    return new LuminanceSource(width, height) {
      @Override
      public byte[] getRow(int y, byte[] row) {
        // A caller's buffer is reused when it can hold a full row; otherwise a new one is
        // allocated.
        byte[] out = row != null && row.length >= width ? row : new byte[width];
        System.arraycopy(luminances, y * width, out, 0, width);
        return out;
      }

      @Override
      public byte[] getMatrix() {
        return luminances;
      }
    };
  }

  /** Dark (20) inside the given box, light (220) elsewhere. */
  private static byte[] box(int width, int height, int left, int top, int right, int bottom) {
    byte[] lum = new byte[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Left and top are inclusive, right and bottom exclusive. (byte) 220 is stored as -36 and
        // reads as 220 only when masked with 0xFF.
        lum[y * width + x] = (byte) (x >= left && x < right && y >= top && y < bottom ? 20 : 220);
      }
    }
    return lum;
  }

  /**
   * Walks the whole matrix, so stray black pixels outside the box fail too; the message names the
   * failing coordinate.
   */
  private static void assertBox(BitMatrix matrix, int left, int top, int right, int bottom) {
    for (int y = 0; y < matrix.height; y++) {
      for (int x = 0; x < matrix.width; x++) {
        assertEquals("(" + x + "," + y + ")", x >= left && x < right && y >= top && y < bottom, matrix.get(x, y));
      }
    }
  }

  @Test
  public void smallImageUsesOneThresholdAndCachesTheMatrix() {
    // 30x30 with columns 0 to 14 dark and columns 15 to 29 light.
    ImageBinarizer binarizer = new ImageBinarizer(image(30, 30, box(30, 30, 0, 0, 15, 30)));

    BitMatrix matrix = binarizer.getBlackMatrix();

    assertBox(matrix, 0, 0, 15, 30);
    // The same object on the second call shows the matrix is computed once and then kept.
    assertSame(matrix, binarizer.getBlackMatrix());
  }

  @Test
  public void largeImageIsThresholdedPerBlock() {
    // 64x48 with a dark rectangle from x 16 to 39 and y 8 to 31, inside a light border.
    ImageBinarizer binarizer = new ImageBinarizer(image(64, 48, box(64, 48, 16, 8, 40, 32)));

    assertBox(binarizer.getBlackMatrix(), 16, 8, 40, 32);
  }

  @Test(expected = NotFoundException.class)
  public void tonesTooCloseHaveNoThreshold() {
    // Luminances 100 and 108 fall in neighbouring histogram buckets.
    byte[] lum = new byte[30 * 30];
    for (int i = 0; i < lum.length; i++) {
      lum[i] = (byte) (i % 2 == 0 ? 100 : 108);
    }
    // Expected to throw NotFoundException, as the test annotation declares.
    new ImageBinarizer(image(30, 30, lum)).getBlackMatrix();
  }

  @Test
  public void rowIsSharpenedAndItsEndsStayWhite() {
    byte[] row = {20, 20, 20, 20, 20, (byte) 220, (byte) 220, (byte) 220, (byte) 220, (byte) 220};
    BitWriter reused = new BitWriter(10);
    // Bit 9 is set beforehand so the check below proves stale bits in the reused writer are
    // cleared.
    reused.set(9);

    BitWriter black = new ImageBinarizer(image(10, 1, row)).getBlackRow(0, reused);

    // The writer passed in is filled and returned, not replaced.
    assertSame(reused, black);
    for (int x = 0; x < 10; x++) {
      // Pixel 0 is dark in the input yet expected white; only pixels 1 to 4 come out black, and
      // the light pixels 5 to 9 stay white.
      assertEquals("pixel " + x, x >= 1 && x <= 4, black.array.get(x));
    }
  }
}
