package d3;

import net.lingala.zip4j.util.BitUtils;

/** Joins net.lingala.zip4j.util.BitUtils: r = isBitSet. */
public final class b_2 {
  private b_2() {
  }

  public static boolean r(byte value, int bit) {
    return BitUtils.isBitSet(value, bit);
  }
}
