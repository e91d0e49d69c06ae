package app.zip.extract;

import bm.a_2;
import im.f_2;
import java.io.File;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlinx.coroutines.CoroutineScope;
import t.e_2;

public final class ZipExtractor {
  public final CoroutineScope coroutineScope;
  public final a_2 zipFile;
  public final char[] password;
  public final File destination;
  public final int bufferSize;

  public static final void createParentDirectories(ZipExtractor $this, File file) throws fm.b_2 {
    // The lock keeps parallel jobs from racing between exists and mkdirs. Without it, mkdirs can
    // return false because another thread just created the same parent, and this throws.
    synchronized ($this) {
      File parent = file.getParentFile();
      if (parent != null) {
        if (!parent.exists() && !parent.mkdirs()) {
          throw new fm.b_2("Unable to create parent directories: " + parent);
        }
      }
    }
  }

  public static final File resolveOutputFile(ZipExtractor $this, f_2 encryptedHeaderFile, String destinationPath, String entryName) {
    $this.getClass();
    if (entryName.length() == 0) {
      // An empty name falls back to the header's i, with every '/' or '\' replaced by km.b_2.a.
      entryName = Pattern.compile("[/\\\\]").matcher(encryptedHeaderFile.i).replaceAll(Matcher.quoteReplacement(km.b_2.a));
    }
    File outputFile = new File(destinationPath + km.b_2.a + entryName);
    Path basePath = new File(destinationPath).toPath().normalize();
    // Both sides are normalized first, so ".." is resolved. For example, "/out" plus "../x" gives
    // "/x" and is rejected. Path.startsWith compares whole components, so "/outside" never matches
    // "/out".
    if (!outputFile.toPath().normalize().startsWith(basePath)) {
      throw new IllegalArgumentException("Zip entry is outside of the destination directory: " + entryName);
    }
    return outputFile;
  }

  public ZipExtractor(CoroutineScope coroutineScope, a_2 zipFile, char[] password, File destination) {
    e_2.j(coroutineScope, "coroutineScope");
    e_2.j(zipFile, "zipFile");
    this.coroutineScope = coroutineScope;
    this.zipFile = zipFile;
    this.password = password;
    this.destination = destination;
    // This is 262144 bytes, used for the entry stream and the copy buffer.
    this.bufferSize = 256 * 1024;
  }
}
