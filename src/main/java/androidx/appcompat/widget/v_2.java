/*
 * Wraps either a BinaryBitmap, whose black matrix m computes once and caches in u, or a bit
 * matrix, for which it also builds a ZXing Data Matrix Detector. The detector methods reach that
 * Detector's declared methods by reflection through call. step runs the array-taking ones on a
 * copy and writes the replaced points back into the caller's array as p values.
 */
package androidx.appcompat.widget;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.datamatrix.detector.Detector;

import f7.j_2;
import f7.p;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Joins two ZXing classes that share this name: com.google.zxing.BinaryBitmap (new v_2(bitmap),
 * m = getBlackMatrix) and the Data Matrix detector (new v_2(image); u = image, v = its white
 * rectangle detector, j = detectSolid1, k = detectSolid2, g = correctTopRight,
 * t = shiftToModuleCenter, u = transitionsBetween). The detector steps are private in the library
 * and are called on a real Detector.
 */
public final class v_2 {
  /**
   * Set by the bit-matrix constructor, or lazily by m for a bitmap.
   */
  public Object u;
  public final Object v;
  private final Detector detector;

  public v_2(BinaryBitmap bitmap) {
    this.v = bitmap;
    this.detector = null;
  }

  public v_2(imaging.BitMatrix image) throws j_2 {
    // Reused as is when it already is a k7.b_2; otherwise a new one is built over the image's
    // matrix.
    this.u = image instanceof k7.b_2 ? image : new k7.b_2(image.matrix);
    this.v = new l7.a_2(image.matrix);
    try {
      // A NotFoundException from the Detector is rethrown as j_2.v, as m does for the bitmap.
      this.detector = new Detector(image.matrix);
    } catch (NotFoundException e) {
      throw j_2.v;
    }
  }

  public k7.b_2 m() throws j_2 {
    // Only the first successful call computes. A failing getBlackMatrix leaves u null, so the next
    // call tries again.
    if (u == null) {
      try {
        u = new k7.b_2(((BinaryBitmap) v).getBlackMatrix());
      } catch (NotFoundException e) {
        throw j_2.v;
      }
    }
    return (k7.b_2) u;
  }

  public p[] j(ResultPoint[] points) {
    return points((ResultPoint[]) step("detectSolid1", points));
  }

  public p[] k(ResultPoint[] points) {
    return points((ResultPoint[]) step("detectSolid2", points));
  }

  public p g(ResultPoint[] points) {
    return p.of((ResultPoint) step("correctTopRight", points));
  }

  public p[] t(ResultPoint[] points) {
    return points((ResultPoint[]) step("shiftToModuleCenter", points));
  }

  public int u(ResultPoint from, ResultPoint to) {
    return (Integer) call("transitionsBetween", new Class<?>[] {ResultPoint.class, ResultPoint.class}, from, to);
  }

  /** Runs a step on a copy of the points and writes back what the step changed in place. */
  private Object step(String name, ResultPoint[] points) {
    // The Detector receives the typed copy. The loop then compares slots by identity, so only
    // slots the step replaced are converted into the caller's array. For example, if only slot 1
    // was replaced, only points[1] changes.
    ResultPoint[] copy = Arrays.copyOf(points, points.length, ResultPoint[].class);
    Object result = call(name, new Class<?>[] {ResultPoint[].class}, (Object) copy);
    for (int i = 0; i < points.length; i++) {
      if (copy[i] != points[i]) {
        points[i] = p.of(copy[i]);
      }
    }
    return result;
  }

  private Object call(String name, Class<?>[] types, Object... args) {
    try {
      // The method is looked up again on every call; setAccessible lets a non-public method be
      // invoked.
      Method method = Detector.class.getDeclaredMethod(name, types);
      method.setAccessible(true);
      return method.invoke(detector, args);
    } catch (InvocationTargetException e) {
      // A runtime exception thrown inside the step passes through unwrapped. Checked ones and
      // lookup failures become IllegalStateException.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static p[] points(ResultPoint[] points) {
    p[] converted = new p[points.length];
    for (int i = 0; i < points.length; i++) {
      converted[i] = p.of(points[i]);
    }
    return converted;
  }
}
