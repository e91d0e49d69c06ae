/*
 * Renders a matrix of modules into an ARGB pixel array and wraps it, through a HybridBinarizer
 * over an RGBLuminanceSource, in the v_2 that the readers take. The module overload scales and
 * pads the symbol, then hands its pixels to the raw overload. blank builds an all-white image of a
 * given size the same way.
 */
package barcode;

import androidx.appcompat.widget.v_2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;

/** Test helper: draws a symbol's modules as a camera-like bitmap for the readers. */
public final class SymbolImages {
  private SymbolImages() {
  }

  /** Each module becomes a scale-wide black square; margin white pixels surround the symbol. */
  public static v_2 bitmap(BitMatrix modules, int scale, int margin, boolean mirrored) {
    // Example: a 21-module-wide matrix at scale 4 with margin 10 gives 21 * 4 + 20 = 104 pixels
    // across.
    int width = modules.getWidth() * scale + 2 * margin;
    int height = modules.getHeight() * scale + 2 * margin;
    int[] pixels = new int[width * height];
    Arrays.fill(pixels, 0xFFFFFFFF);
    for (int y = 0; y < modules.getHeight(); y++) {
      for (int x = 0; x < modules.getWidth(); x++) {
        // When mirrored, image column x reads module width - 1 - x, which flips the symbol left to
        // right; in a 3-wide row, module 2 is drawn at column 0.
        if (modules.get(mirrored ? modules.getWidth() - 1 - x : x, y)) {
          for (int i = 0; i < scale * scale; i++) {
            // i walks the scale-by-scale square, with i / scale as its row and i % scale as its
            // column. For example, scale 2, margin 1, module (x=1, y=0) and i=3 write image row 2,
            // column 4.
            pixels[(margin + y * scale + i / scale) * width + margin + x * scale + i % scale] = 0xFF000000;
          }
        }
      }
    }
    return bitmap(width, height, pixels);
  }

  public static v_2 bitmap(int width, int height, int[] pixels) {
    return new v_2(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
  }

  public static v_2 blank(int width, int height) {
    int[] pixels = new int[width * height];
    Arrays.fill(pixels, 0xFFFFFFFF);
    return bitmap(width, height, pixels);
  }
}
