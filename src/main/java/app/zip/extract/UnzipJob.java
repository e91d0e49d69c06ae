/*
 * Extracts one archive entry to disk as a coroutine body. invokeSuspend gets zipHandle from e_2.l
 * on the shared ZipModel and wraps it in a zip4j ZipInputStream with the extractor's password and
 * buffer size. It seeks to the entry, then either copies the entry's bytes into a file or, when
 * the header's p is set, creates a directory. It then applies the header's file attributes and
 * modification time. On any failure the handle and streams are closed, and the error is rethrown
 * unless suppressErrors is set, in which case the job just returns.
 */
package app.zip.extract;

import hm.h_2;
import im.f_2;
import net.lingala.zip4j.model.ZipModel;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import ji.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import t.e_2;

@DebugMetadata(c="com.allevan.toolkit.zip.TKZipExtractor$createUnzipJob$1",f="Zip4jExtension.kt",l={},m="invokeSuspend")
public final class UnzipJob extends SuspendLambda implements Function2 {
  public final ZipModel source;
  public final ZipExtractor extractor;
  public final f_2 header;
  // When true, a failure of this entry is swallowed after cleanup and the job returns normally.
  public final boolean suppressErrors;

  public UnzipJob(ZipModel source, ZipExtractor zipExtractor, f_2 fileHeader, boolean s, Continuation<? super UnzipJob> continuation) {
    super(2, (Continuation) continuation);
    this.source = source;
    this.extractor = zipExtractor;
    this.header = fileHeader;
    this.suppressErrors = s;
  }

  @Override
  public Object invoke(Object coroutineScope, Object continuation) {
    // Builds a fresh job through create and runs it at once with Unit as the resume value.
    return ((UnzipJob) (Continuation) create((CoroutineScope)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    // The scope argument is ignored; the copy carries the same model, extractor, header and flag.
    return (Continuation<Unit>) (Continuation) new UnzipJob(source, extractor, header, suppressErrors, (Continuation) completion);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      // throwOnFailure only throws when the job is resumed with a failure result; a plain Unit
      // passes through.
      kotlin.ResultKt.throwOnFailure(obj);
      h_2 zipHandle = null;
      net.lingala.zip4j.io.inputstream.ZipInputStream entryInputStream = null;
      FileOutputStream fileOutputStream = null;
      try {
        zipHandle = e_2.l(source);
        entryInputStream = new net.lingala.zip4j.io.inputstream.ZipInputStream(zipHandle, extractor.password, new net.lingala.zip4j.model.Zip4jConfig(
            Charset.defaultCharset(), extractor.bufferSize, net.lingala.zip4j.util.InternalZipConstants.USE_UTF8_FOR_PASSWORD_ENCODING_DECODING));
        f_2 fileHeader = header;
        // b is called and w is updated with the header's q only when v is set and w differs, so a
        // handle already at that q is left alone.
        if (zipHandle.v && zipHandle.w != fileHeader.q) {
          zipHandle.b(fileHeader.q);
          zipHandle.w = fileHeader.q;
        }
        // This seek must come before entryInputStream.getNextEntry(header), so that call starts at this
        // entry's offset s.
        zipHandle.t.seek(fileHeader.s);
        entryInputStream.getNextEntry(header.header, false);
        ZipExtractor outputFile = extractor;
        f_2 fileHeader2 = header;
        // resolveOutputFile checks the entry against this absolute destination path.
        String path = outputFile.destination.getAbsolutePath();
        e_2.i(path, "destinationPath.absolutePath");
        String fileName = header.i;
        e_2.i(fileName, "encryptedHeaderFile.fileName");
        // This throws IllegalArgumentException for an entry that resolves outside the destination,
        // and that is caught below like any other failure.
        File file = ZipExtractor.resolveOutputFile(outputFile, fileHeader2, path, fileName);
        if (!header.p) {
          ZipExtractor.createParentDirectories(extractor, file);
          // Each read fills at most bufferSize bytes (262144), and the loop ends when read returns
          // -1 at the entry's end.
          byte[] buf = new byte[extractor.bufferSize];
          FileOutputStream outputStream = new FileOutputStream(file);
          // The stream is stored before copying starts, so the failure path can close a
          // half-written file.
          fileOutputStream = outputStream;
          int read;
          while ((read = entryInputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, read);
          }
        } else if (!file.exists() && !file.mkdirs()) {
          throw new net.lingala.zip4j.exception.ZipException("Could not create directory: " + file);
        }
        f_2 fileHeader3 = header;
        try {
          Path filePath = file.toPath();
          net.lingala.zip4j.util.FileUtils.setFileAttributes(filePath, fileHeader3.r);
          // d holds a DOS-format time. A value of 0 or less skips the update; otherwise
          // dosToExtendedEpochTme turns it into epoch milliseconds for FileTime.
          long lastModified = fileHeader3.d;
          if (lastModified > 0L && Files.exists(filePath)) {
            try {
              Files.setLastModifiedTime(filePath, FileTime.fromMillis(net.lingala.zip4j.util.Zip4jUtil.dosToExtendedEpochTme(lastModified)));
            } catch (Exception exception) {
              // Keeping the modification time is best effort.
            }
          }
        } catch (NoSuchMethodError noSuchMethodError) {
          // Fall back to File when the java.nio path API is unavailable.
          file.setLastModified(net.lingala.zip4j.util.Zip4jUtil.dosToExtendedEpochTme(fileHeader3.d));
        }
      } catch (Throwable throwable) {
        try {
          // The finally block closes everything whether or not the throwable is rethrown; only
          // with suppressErrors does execution reach the return below.
          if (!suppressErrors) throw throwable;
        } finally {
          if (zipHandle != null) {
            zipHandle.close();
          }
          if (entryInputStream != null) {
            entryInputStream.close();
          }
          if (fileOutputStream != null) {
            fileOutputStream.close();
          }
        }
        return Unit.INSTANCE;
      }
      // Reaching here means both were assigned, since any earlier failure jumps to the catch;
      // fileOutputStream stays null for directory entries.
      zipHandle.close();
      entryInputStream.close();
      if (fileOutputStream != null) {
        fileOutputStream.close();
      }
      return Unit.INSTANCE;
    } catch (Throwable undeclared) {
      // Any failure, checked or not, leaves through sneakyThrow unchanged.
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
