/*
 * Decodes a MaxiCode on the assumption that the symbol fills the image. It finds the bounding box
 * of all set pixels, samples a 30-by-33 grid of modules inside it and passes the grid to
 * decoder.c. The outcome is wrapped as a MAXICODE result with no points. The hints map is never
 * read.
 */
package zxing.maxicode;

import androidx.appcompat.widget.v_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import f7.f_2;
import f7.j_2;
import f7.l_2;
import f7.n_2;
import com.google.zxing.ResultMetadataType;
import f7.p;

import java.util.Map;

import app.imaging.b_2;
import app.imaging.e_2;

public final class MaxiCodeReader implements l_2 {

  public static final p[] NO_POINTS = new p[0];

  public final o7.b_2 decoder = new o7.b_2(1);

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded result
   */
  @Override
  public n_2 d(v_2 image, Map<DecodeHintType, ?> hints) throws f7.b_2, f_2, j_2 {

    b_2 bits = image.m();
    int[] enclosingRectangle = null;

    int width = bits.t;
    int height = bits.u;
    int left = width;
    int top = height;
    int right = -1;
    int bottom = -1;

    // Scans every row of bits.w, where each int covers 32 columns, so a pixel's column is x32*32
    // plus its bit index.
    for (int y = 0; y < height; y++) {
      for (int x32 = 0; x32 < bits.v; x32++) {
        int theBits = bits.w[y * bits.v + x32];
        if (theBits != 0) {
          if (y < top) {
            top = y;
          }
          if (y > bottom) {
            bottom = y;
          }
          // The lowest set bit is searched for only when this word starts left of the current
          // edge; e.g. word x32=2 with lowest set bit 3 gives column 67.
          if (x32 << 5 < left) {
            int bit = 0;
            while ((theBits << 31 - bit) == 0) {
              bit++;
            }
            if ((x32 << 5) + bit < left) {
              left = (x32 << 5) + bit;
            }
          }
          // The rightmost column is found the same way, by shifting right from bit 31 until the
          // value is non-zero.
          if ((x32 << 5) + 31 > right) {
            int bit = 31;
            while ((theBits >>> bit) == 0) {
              bit--;
            }
            if ((x32 << 5) + bit > right) {
              right = (x32 << 5) + bit;
            }
          }
        }
      }
    }

    // When no pixel is set, right stays -1 and left stays at the width, so the box stays null and
    // j_2.v is thrown.
    if (right >= left && bottom >= top) {
      enclosingRectangle = new int[]{ left, top, right - left + 1, bottom - top + 1 };
    }
    if (enclosingRectangle == null) {
      throw j_2.v;
    }
    int left1 = enclosingRectangle[0];
    int top1 = enclosingRectangle[1];
    int width1 = enclosingRectangle[2];
    int height1 = enclosingRectangle[3];

    // Now just read off the bits
    b_2 matrix = new b_2(30, 33);
    // Reads each module centre: rows step by height1/33, and odd rows shift half a module right to
    // follow the hexagonal layout. With a 300x330 box, row 1 reads y offset 15, and its column 0
    // reads x offset 10 instead of the 5 used on even rows.
    for (int y = 0; y < 33; y++) {
      int iy = top1 + (y * height1 + height1 / 2) / 33;
      for (int x = 0; x < 30; x++) {
        int ix = left1 + (x * width1 + width1 / 2 + (y & 0x01) * width1 / 2) / 30;
        if (bits.b(ix, iy)) {
          matrix.g(x, y);
        }
      }
    }

    e_2 decoderResult = decoder.c(matrix);
    n_2 result = new n_2(decoderResult.c,
                              decoderResult.a,
                              NO_POINTS,
                              BarcodeFormat.MAXICODE);
    String ecLevel = decoderResult.e;
    // The error correction level is attached as metadata only when the decoder supplied one.
    if (ecLevel != null) {
      result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void c() {
    // do nothing
  }
}
