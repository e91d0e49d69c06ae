package luminance;

import com.google.zxing.LuminanceSource;

/** Joins com.google.zxing.LuminanceSource; width and height as fields. */
public abstract class LuminanceImage extends LuminanceSource {
  public final int width;
  public final int height;

  protected LuminanceImage(int width, int height) {
    super(width, height);
    this.width = width;
    this.height = height;
  }
}
