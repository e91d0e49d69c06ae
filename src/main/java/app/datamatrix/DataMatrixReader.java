/*
 * Produces a DATA_MATRIX result from an image along one of two paths, chosen by the PURE_BARCODE
 * hint. The pure path takes the bounds of the set pixels, measures one module's width and samples
 * module centres straight off the image. The other path finds four corners, estimates the row and
 * column counts and resamples the image through a perspective transform. Either grid then goes to
 * detector.c, whose output fields fill the result. Optional byte segments and an error-correction
 * level are attached as metadata.
 */
package app.datamatrix;

import androidx.appcompat.widget.v_2;

import com.google.zxing.DecodeHintType;
import f7.f_2;
import f7.j_2;
import f7.l_2;
import f7.n_2;
import com.google.zxing.ResultMetadataType;
import f7.p;

import java.util.List;
import java.util.Map;

import app.imaging.e_2;
import com.google.zxing.common.PerspectiveTransform;

import o7.b_2;

public final class DataMatrixReader implements l_2 {

  /**
   * Shared empty array, used because the pure path reports no corner points.
   */
  public static final p[] EMPTY_POINTS = new p[0];

  public final b_2 detector = new b_2(0);

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return the decoded result
   */
  @Override
  public n_2 d(v_2 image,
                                        Map<DecodeHintType,?> hints)
      throws f7.b_2, f_2, j_2 {
    e_2 decoderResult;
    p[] points;
    // Only the hint's presence matters; its value is never read.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      k7.b_2 bits = image.m();
      int[] topLeftOnBit = bits.f();
      int[] bottomRightOnBit = bits.c();
      if (topLeftOnBit == null || bottomRightOnBit == null) {
        throw j_2.v;
      }
      // The module size comes from the run of set pixels starting at the top-left bound.
      int moduleSize = moduleSize(topLeftOnBit, bits);

      int top = topLeftOnBit[1];
      int bottom = bottomRightOnBit[1];
      int left = topLeftOnBit[0];
      int right = bottomRightOnBit[0];

      // Integer division drops partial modules: left 10, right 109 and a module size of 5 give
      // (109 - 10 + 1) / 5 = 20 columns.
      int matrixWidth = (right - left + 1) / moduleSize;
      int matrixHeight = (bottom - top + 1) / moduleSize;
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw j_2.v;
      }

      // Push in the "border" by half the module width so that we start
      // sampling in the middle of the module. Just in case the image is a
      // little off, this will help recover.
      int nudge = moduleSize / 2;
      top += nudge;
      left += nudge;

      // Now just read off the bits
      k7.b_2 bits2 = new k7.b_2(matrixWidth, matrixHeight);
      for (int y = 0; y < matrixHeight; y++) {
        // Rows are sampled at fixed strides: with top 10 and a module size of 5, the nudge of 2
        // moves top to 12, so row 3 is read at 12 + 15 = 27.
        int iOffset = top + y * moduleSize;
        for (int x = 0; x < matrixWidth; x++) {
          if (bits.b(left + x * moduleSize, iOffset)) {
            bits2.g(x, y);
          }
        }
      }
      decoderResult = detector.c(bits2);
      points = EMPTY_POINTS;
    } else {
      v_2 matrixDetector = new v_2(image.m());
      p[] cornerPoints = matrixDetector.j(((l7.a_2) matrixDetector.v).b());
      matrixDetector.k(cornerPoints);
      // The fourth slot is replaced by matrixDetector.g's result, and a null there aborts the
      // read.
      cornerPoints[3] = matrixDetector.g(cornerPoints);
      if (cornerPoints[3] == null) {
        throw j_2.v;
      }
      p[] corners = matrixDetector.t(cornerPoints);

      p topLeft = corners[0];
      p bottomLeft = corners[1];
      p bottomRight = corners[2];
      p topRight = corners[3];

      // Counts are taken between corners plus one, and odd counts are rounded up to even, since
      // the Data Matrix standard defines only even symbol sizes: 13 becomes 14.
      int dimensionTop = matrixDetector.u(topLeft, topRight) + 1;
      int dimensionRight = matrixDetector.u(bottomRight, topRight) + 1;
      if ((dimensionTop&0x01) == 1) {
        dimensionTop += 1;
      }
      if ((dimensionRight&0x01) == 1) {
        dimensionRight += 1;
      }

      // Sides within a 7:4 ratio of each other are treated as square, using the larger count: 14
      // and 16 both become 16 (56 < 112 and 64 < 98), while 12 and 26 stay rectangular because 104
      // is not below 84.
      if (4 * dimensionTop < 7 * dimensionRight && 4 * dimensionRight < 7 * dimensionTop) {
        // The matrix is square
        int dimension = Math.max(dimensionTop, dimensionRight);
        dimensionTop = dimension;
        dimensionRight = dimension;
      }

      k7.b_2 bits = (k7.b_2) matrixDetector.u;
      y8.b_2 gridSampler = y8.b_2.t;
      // The transform maps the square of module centres, 0.5 to dimension - 0.5, onto the detected
      // corners, so each sample lands in the middle of a module.
      k7.b_2 bits2 = gridSampler.c(bits,
              dimensionTop,
              dimensionRight,
              PerspectiveTransform.quadrilateralToQuadrilateral(0.5f,0.5f, dimensionTop - 0.5f, 0.5f,
                      dimensionTop - 0.5f, dimensionRight - 0.5f,
                      0.5f, dimensionRight - 0.5f,
                      topLeft.a, topLeft.b, topRight.a, topRight.b,
                      bottomRight.a, bottomRight.b, bottomLeft.a, bottomLeft.b));
      // Corners are reported in the order top-left, bottom-left, bottom-right, top-right.
      points = new p[] {corners[0], corners[1], corners[2], corners[3]};
      decoderResult = detector.c(bits2);
    }
    n_2 result = new n_2(decoderResult.c,
        decoderResult.a,
        points,
        com.google.zxing.BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = decoderResult.d;
    // Metadata is attached only when the decoder output supplies it.
    if (byteSegments != null) {
      result.b(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.e;
    if (ecLevel != null) {
      result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }


  @Override
  public void c() {
    // do nothing
  }

  /**
   * Measures the module size as the length of the run of set pixels that starts
   * at the top-left set pixel of the code.
   */
  private static int moduleSize(int[] leftTopBlack, k7.b_2 image) throws j_2 {
    int width = image.t;
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    // Scans right along the top-left pixel's row: if x runs from 10 to 14 and 15 is unset, the
    // module size is 5.
    while (x < width && image.b(x, y)) {
      x++;
    }
    // A run reaching the image's right edge gives no end to measure, so it is rejected.
    if (x == width) {
      throw j_2.v;
    }

    int moduleSize = x - leftTopBlack[0];
    // Zero means the starting pixel itself was unset.
    if (moduleSize == 0) {
      throw j_2.v;
    }
    return moduleSize;
  }

}
