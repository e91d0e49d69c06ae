package y8;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;

import f7.j_2;

/** Joins com.google.zxing.common.GridSampler: t = getInstance(), c = sampleGrid. */
public final class b_2 {
  public static final b_2 t = new b_2();

  private b_2() {
  }

  public k7.b_2 c(imaging.BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform) throws j_2 {
    try {
      return new k7.b_2(GridSampler.getInstance().sampleGrid(image.matrix, dimensionX, dimensionY, transform));
    } catch (NotFoundException e) {
      throw j_2.v;
    }
  }
}
