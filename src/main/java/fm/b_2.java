package fm;

import net.lingala.zip4j.exception.ZipException;

/** Joins net.lingala.zip4j.exception.ZipException. */
public class b_2 extends ZipException {
  public b_2(String message) {
    super(message);
  }
}
