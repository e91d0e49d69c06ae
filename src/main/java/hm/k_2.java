package hm;

import im.f_2;

import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.LocalFileHeader;
import net.lingala.zip4j.model.Zip4jConfig;

/** Joins net.lingala.zip4j.io.inputstream.ZipInputStream: b = getNextEntry(header, false). */
public class k_2 extends ZipInputStream {
  public k_2(InputStream in, char[] password, Zip4jConfig config) {
    super(in, password, config);
  }

  public LocalFileHeader b(f_2 fileHeader) throws IOException {
    return getNextEntry(fileHeader.header, false);
  }
}
