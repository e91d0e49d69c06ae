package z8;

import java.nio.file.Path;

import net.lingala.zip4j.util.FileUtils;

/** Joins net.lingala.zip4j.util.FileUtils: e = setFileAttributes. */
public final class o_2 {
  private o_2() {
  }

  public static void e(Path file, byte[] attributes) {
    FileUtils.setFileAttributes(file, attributes);
  }
}
