package bm;

import java.io.File;

import net.lingala.zip4j.ZipFile;

/** Joins net.lingala.zip4j.ZipFile. */
public class a_2 extends ZipFile {
  public a_2(File zipFile, char[] password) {
    super(zipFile, password);
  }
}
