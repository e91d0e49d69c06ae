/*
 * Finds the four corners of a dark shape in a BitMatrix, starting from a square around a given
 * centre. The constructor fixes the start box and rejects it if any edge falls outside the image.
 * locateCorners then grows the box side by side until no side touches dark pixels, using
 * scanForDark, and searches each corner of the final box with diagonal cuts that move inward,
 * using findPointOnLine. A side reaching the image edge, or a corner with no dark pixel found,
 * raises NotFoundException.
 */
package detector;

import com.google.zxing.common.detector.MathUtils;
import kotlin.math.MathKt;

import barcode.NotFoundException;
import barcode.ResultPoint;

import imaging.BitMatrix;

public final class PatternDetector {
  public final BitMatrix matrix;
  public final int height;
  public final int width;
  public final int left;
  public final int right;
  public final int top;
  public final int bottom;

  public PatternDetector(BitMatrix matrix, int cellSize, int centerX, int centerY) throws NotFoundException {
    this.matrix = matrix;
    this.height = matrix.height;
    this.width = matrix.width;
    // Integer half; e.g. cellSize 10 or 11 with centerX 50 both give left 45 and right 55.
    int half = cellSize / 2;
    this.left = centerX - half;
    this.right = centerX + half;
    this.top = centerY - half;
    this.bottom = centerY + half;
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw NotFoundException.INSTANCE;
    }
  }

  public ResultPoint[] locateCorners() throws NotFoundException {
    int l = left, r = right, t = top, b = bottom;
    boolean foundRight = false;
    boolean foundBottom = false;
    boolean foundLeft = false;
    boolean foundTop = false;
    // The outer loop repeats whole rounds while any side moved in the last round.
    boolean moved = true;

    boolean outOfBounds = false;
    // Push each side outward while it still touches dark pixels; fail once a side leaves the image.
    while (moved) {
      moved = false;

      boolean sweep = true;
      // Until this side first meets a dark line it moves outward over light ones too; after that
      // it stops at the first line with no dark pixel.
      while ((sweep || !foundRight) && r < width) {
        sweep = scanForDark(t, b, r, false);
        if (sweep) {
          r++;
          foundRight = true;
          moved = true;
        } else if (!foundRight) {
          r++;
        }
      }
      if (r >= width) { outOfBounds = true; break; }

      sweep = true;
      while ((sweep || !foundBottom) && b < height) {
        sweep = scanForDark(l, r, b, true);
        if (sweep) {
          b++;
          foundBottom = true;
          moved = true;
        } else if (!foundBottom) {
          b++;
        }
      }
      if (b >= height) { outOfBounds = true; break; }

      sweep = true;
      while ((sweep || !foundLeft) && l >= 0) {
        sweep = scanForDark(t, b, l, false);
        if (sweep) {
          l--;
          foundLeft = true;
          moved = true;
        } else if (!foundLeft) {
          l--;
        }
      }
      if (l < 0) { outOfBounds = true; break; }

      sweep = true;
      while ((sweep || !foundTop) && t >= 0) {
        sweep = scanForDark(l, r, t, true);
        if (sweep) {
          t--;
          moved = true;
          foundTop = true;
        } else if (!foundTop) {
          t--;
        }
      }
      if (t < 0) { outOfBounds = true; break; }
    }

    if (outOfBounds) throw NotFoundException.INSTANCE;

    // The box width bounds the diagonal offset tried at every corner.
    int span = r - l;

    ResultPoint bl = null;
    for (int d = 1; bl == null && d < span; d++) {
      // Cuts from (l, b-d) to (l+d, b) sweep inward from the bottom-left corner; the first d whose
      // cut crosses a dark pixel gives that corner.
      bl = findPointOnLine(l, b - d, l + d, b);
    }
    if (bl == null) throw NotFoundException.INSTANCE;

    ResultPoint tl = null;
    for (int d = 1; tl == null && d < span; d++) {
      tl = findPointOnLine(l, t + d, l + d, t);
    }
    if (tl == null) throw NotFoundException.INSTANCE;

    ResultPoint tr = null;
    for (int d = 1; tr == null && d < span; d++) {
      tr = findPointOnLine(r, t + d, r - d, t);
    }
    if (tr == null) throw NotFoundException.INSTANCE;

    ResultPoint br = null;
    for (int d = 1; br == null && d < span; d++) {
      br = findPointOnLine(r, b - d, r - d, b);
    }
    if (br == null) throw NotFoundException.INSTANCE;

    float brX = br.x, brY = br.y;
    float blX = bl.x, blY = bl.y;
    float trX = tr.x, trY = tr.y;
    float tlX = tl.x, tlY = tl.y;

    // Nudge each corner by one pixel towards the inside of the box.
    return brX < width / 2.0f
        ? new ResultPoint[] {
            new ResultPoint(tlX - 1.0f, tlY + 1.0f),
            new ResultPoint(blX + 1.0f, blY + 1.0f),
            new ResultPoint(trX - 1.0f, trY - 1.0f),
            new ResultPoint(brX + 1.0f, brY - 1.0f),
        }
        : new ResultPoint[] {
            new ResultPoint(tlX + 1.0f, tlY + 1.0f),
            new ResultPoint(blX + 1.0f, blY - 1.0f),
            new ResultPoint(trX - 1.0f, trY + 1.0f),
            new ResultPoint(brX - 1.0f, brY - 1.0f),
      };
  }

  /**
   * Both ends are included; horizontal scans row position from column from to column to, otherwise
   * column position from row from to row to.
   */
  public final boolean scanForDark(int from, int to, int position, boolean horizontal) {
    if (horizontal) {
      for (int x = from; x <= to; x++) {
        if (matrix.get(x, position)) return true;
      }
    } else {
      for (int y = from; y <= to; y++) {
        if (matrix.get(position, y)) return true;
      }
    }
    return false;
  }

  public final ResultPoint findPointOnLine(float startX, float startY, float endX, float endY) {
    // Steps are the rounded segment length; e.g. a cut with d 3 is about 4.24 long, so 4 samples
    // spaced 0.75 per axis, with the end point itself excluded.
    int steps = MathKt.roundToInt(MathUtils.distance(startX, startY, endX, endY));
    float dx = (endX - startX) / steps;
    float dy = (endY - startY) / steps;
    for (int i = 0; i < steps; i++) {
      int x = MathKt.roundToInt(i * dx + startX);
      int y = MathKt.roundToInt(i * dy + startY);
      if (matrix.get(x, y)) {
        return new ResultPoint((float) x, (float) y);
      }
    }
    return null;
  }
}
