/*
 * Reads three static tables out of ZXing's Aztec HighLevelEncoder by reflection, once when this
 * class is initialized, and hands callers the library's own arrays rather than copies.
 */
package encoding;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

import java.lang.reflect.Field;

/**
 * The Aztec mode tables, read from ZXing's HighLevelEncoder (package-private there): costs = the
 * latch table (bit count << 16 | code), fixedCosts = the shift table (code), modeNames = the mode names.
 */
public final class EncoderTables {
  public static final int[][] costs = (int[][]) read("LATCH_TABLE");
  public static final int[][] fixedCosts = (int[][]) read("SHIFT_TABLE");
  public static final String[] modeNames = (String[]) read("MODE_NAMES");

  private EncoderTables() {
  }

  private static Object read(String name) {
    try {
      Field field = HighLevelEncoder.class.getDeclaredField(name);
      // The fields are not public, so access checks are switched off before reading.
      field.setAccessible(true);
      return field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new ExceptionInInitializerError(e);
    }
  }
}
