package km;

import net.lingala.zip4j.util.InternalZipConstants;

/** Joins net.lingala.zip4j.util.InternalZipConstants: a = FILE_SEPARATOR. */
public final class b_2 {
  public static final String a = InternalZipConstants.FILE_SEPARATOR;

  private b_2() {
  }
}
