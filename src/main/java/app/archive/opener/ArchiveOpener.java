package app.archive.opener;

import com.allevan.core.content.archive.ContentArchive;

import java.io.File;

import jl.e_2;

public interface ArchiveOpener {
  /**
   * Version and schema are plain ints; the mismatch failures report expected and actual values.
   */
  e_2<File> open(ContentArchive archive, int version, int schema, File target);
}
