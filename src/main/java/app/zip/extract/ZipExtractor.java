/*
 * Extracts a zip archive into a directory with a given password, using zip4j. unzip opens the
 * archive and reads its headers once into a ZipModel through readModel. It then runs one UnzipJob
 * per file header, one after another on the calling thread, each sharing this request's own
 * extractor for the password, destination and buffer size. The jobs call back into
 * resolveOutputFile to build and bound each target path, and into createParentDirectories to make
 * its folders. IOExceptions that reach unzip are rethrown unchecked, with zip4j's wrong-password
 * error turned into WrongPasswordException.
 */
package app.zip.extract;

import net.lingala.zip4j.ZipFile;
import im.f_2;
import java.io.File;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class ZipExtractor implements app.zip.ZipClient {
  public final CoroutineScope coroutineScope;
  public final ZipFile zipFile;
  /**
   * Shared by every UnzipJob of a request, which passes it to zip4j's ZipInputStream for each
   * entry.
   */
  public final char[] password;
  public final File destination;
  /**
   * This is both the read size for entry data and the buffer size in zip4j's config: 256 * 1024 =
   * 262144 bytes.
   */
  public final int bufferSize;

  public static final void createParentDirectories(ZipExtractor $this, File file) throws net.lingala.zip4j.exception.ZipException {
    // Locking on the extractor stops the exists check and mkdirs of jobs sharing it from
    // interleaving, where one job's mkdirs could return false because another had just made the
    // same folder.
    synchronized ($this) {
      File parent = file.getParentFile();
      if (parent != null) {
        if (!parent.exists() && !parent.mkdirs()) {
          throw new net.lingala.zip4j.exception.ZipException("Unable to create parent directories: " + parent);
        }
      }
    }
  }

  public static final File resolveOutputFile(ZipExtractor $this, f_2 encryptedHeaderFile, String destinationPath, String entryName) {
    // This fails with NullPointerException when $this is null, before any path work.
    $this.getClass();
    if (entryName.length() == 0) {
      // An empty name falls back to the header's i, with every '/' or '\' replaced by InternalZipConstants.FILE_SEPARATOR.
      entryName = Pattern.compile("[/\\\\]").matcher(encryptedHeaderFile.i).replaceAll(Matcher.quoteReplacement(net.lingala.zip4j.util.InternalZipConstants.FILE_SEPARATOR));
    }
    File outputFile = new File(destinationPath + net.lingala.zip4j.util.InternalZipConstants.FILE_SEPARATOR + entryName);
    Path basePath = new File(destinationPath).toPath().normalize();
    // Path.startsWith compares whole name elements. With destinationPath /out, the entry ../etc/x
    // normalizes to /etc/x and is rejected, and /outside/a does not count as inside /out.
    if (!outputFile.toPath().normalize().startsWith(basePath)) {
      throw new IllegalArgumentException("Zip entry is outside of the destination directory: " + entryName);
    }
    return outputFile;
  }

  public ZipExtractor(CoroutineScope coroutineScope, ZipFile zipFile, char[] password, File destination) {
    Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
    Intrinsics.checkNotNullParameter(zipFile, "zipFile");
    this.coroutineScope = coroutineScope;
    this.zipFile = zipFile;
    this.password = password;
    this.destination = destination;
    this.bufferSize = 256 * 1024;
  }

  /** The unzipper AndroidAssembly binds: each unzip runs with an extractor of its own. */
  public ZipExtractor(CoroutineScope coroutineScope) {
    Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
    this.coroutineScope = coroutineScope;
    this.zipFile = null;
    this.password = null;
    this.destination = null;
    this.bufferSize = 256 * 1024;
  }

  /**
   * Extracts every entry of the archive into destinationPath, one UnzipJob per entry, and returns
   * destinationPath. A wrong password fails with WrongPasswordException.
   */
  @Override
  public Object unzip(File zipFile, File destinationPath, String password, boolean suppressErrors, kotlin.coroutines.Continuation<? super File> $completion) {
    // password must be non-null, since toCharArray fails otherwise; the same array goes to both
    // ZipFile and the extractor.
    char[] secret = password.toCharArray();
    ZipFile zip = new ZipFile(zipFile, secret);
    try {
      // A fresh extractor per call keeps one request's password and destination apart from
      // another's; this instance only supplies the scope.
      ZipExtractor extractor = new ZipExtractor(coroutineScope, zip, secret, destinationPath);
      // Headers are read through a separate RandomAccessFile, which is closed before any job runs.
      net.lingala.zip4j.model.ZipModel model = readModel(zipFile, extractor.bufferSize);
      for (net.lingala.zip4j.model.FileHeader header : zip.getFileHeaders()) {
        // Each job is invoked directly with a null continuation, so every entry is written fully
        // before the next starts and the Continuation argument of unzip is never used. With
        // suppressErrors true, a failed entry is skipped and the loop goes on.
        new UnzipJob(model, extractor, new f_2(header), suppressErrors, null).invokeSuspend(kotlin.Unit.INSTANCE);
      }
      return destinationPath;
    } catch (java.io.IOException e) {
      // Only IOExceptions arrive here, from readModel, getFileHeaders or a job run with
      // suppressErrors false; IllegalArgumentException from resolveOutputFile passes through
      // unchanged.
      if (e instanceof net.lingala.zip4j.exception.ZipException
          && ((net.lingala.zip4j.exception.ZipException) e).getType() == net.lingala.zip4j.exception.ZipException.Type.WRONG_PASSWORD) {
        throw sneakyThrow(new UnZipException.WrongPasswordException());
      }
      throw sneakyThrow(e);
    } finally {
      try {
        zip.close();
      } catch (java.io.IOException ignored) {
        // The entries are already written.
      }
    }
  }

  // The archive's headers, in the model the jobs read the entries with.
  private static net.lingala.zip4j.model.ZipModel readModel(File zipFile, int bufferSize) throws java.io.IOException {
    try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(zipFile, "r")) {
      net.lingala.zip4j.model.ZipModel read = new net.lingala.zip4j.headers.HeaderReader()
          .readAllHeaders(file, new net.lingala.zip4j.model.Zip4jConfig(java.nio.charset.Charset.defaultCharset(), bufferSize,
              net.lingala.zip4j.util.InternalZipConstants.USE_UTF8_FOR_PASSWORD_ENCODING_DECODING));
      // The new model gets the read split flag, central directory, end records and zip64 fields,
      // plus the archive file; other ZipModel fields keep their defaults.
      net.lingala.zip4j.model.ZipModel model = new net.lingala.zip4j.model.ZipModel();
      model.setZipFile(zipFile);
      model.setSplitArchive(read.isSplitArchive());
      model.setCentralDirectory(read.getCentralDirectory());
      model.setEndOfCentralDirectoryRecord(read.getEndOfCentralDirectoryRecord());
      model.setZip64Format(read.isZip64Format());
      model.setZip64EndOfCentralDirectoryRecord(read.getZip64EndOfCentralDirectoryRecord());
      model.setZip64EndOfCentralDirectoryLocator(read.getZip64EndOfCentralDirectoryLocator());
      return model;
    }
  }

  /**
   * This lets unzip throw checked exceptions without a throws clause; the return type only lets
   * callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
