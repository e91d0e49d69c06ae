/*
 * Converts a compaction mode name to a number by exact, case-sensitive comparison: AUTO gives 1,
 * TEXT 2, BYTE 3 and NUMERIC 4.
 */
package barcode.pdf417;

import java.util.Objects;

/**
 * Maps a compaction mode name to its 1-based index.
 */
public final class CompactionMode {
  public static int fromName(String name) {
    // A null name throws NullPointerException with the message "Name is null".
    Objects.requireNonNull(name, "Name is null");
    if (name.equals("AUTO")) {
      return 1;
    }
    if (name.equals("TEXT")) {
      return 2;
    }
    if (name.equals("BYTE")) {
      return 3;
    }
    // Any other name, including lower-case "auto", throws IllegalArgumentException whose message
    // ends with that name.
    if (!name.equals("NUMERIC")) {
      throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
    }
    return 4;
  }
}
