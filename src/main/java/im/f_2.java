/*
 * A snapshot of a zip4j file header. The constructor reads each value once through the header's
 * getters into final fields, so later changes to the header are not seen in d, i, p, q or s. Field
 * r is whatever array the getter returned, with no copy made here, and header keeps the live
 * object.
 */
package im;

import net.lingala.zip4j.model.FileHeader;

/**
 * Joins net.lingala.zip4j.model.FileHeader (its values are private there): holds the real header
 * with d = last modified (DOS time), i = file name, p = is directory, q = disk number start,
 * r = external file attributes, s = offset of the local header.
 */
public final class f_2 {
  public final FileHeader header;
  public final long d;
  public final String i;
  public final boolean p;
  public final int q;
  public final byte[] r;
  public final long s;

  public f_2(FileHeader header) {
    this.header = header;
    this.d = header.getLastModifiedTime();
    this.i = header.getFileName();
    this.p = header.isDirectory();
    this.q = header.getDiskNumberStart();
    this.r = header.getExternalFileAttributes();
    this.s = header.getOffsetLocalHeader();
  }
}
