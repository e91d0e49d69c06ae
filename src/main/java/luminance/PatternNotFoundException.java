package luminance;

import com.google.zxing.NotFoundException;

/** Joins com.google.zxing.NotFoundException: INSTANCE = getNotFoundInstance(). */
public final class PatternNotFoundException {
  public static final NotFoundException INSTANCE = NotFoundException.getNotFoundInstance();

  private PatternNotFoundException() {
  }
}
