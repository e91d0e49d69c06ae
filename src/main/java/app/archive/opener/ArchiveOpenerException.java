/*
 * Failures raised while handling a ContentArchive, each carrying the archive it concerns. The
 * class extends Throwable directly rather than Exception, so catch blocks for Exception do not
 * catch it. There are five subclasses. OpenFailure, MoveFailure and MalformedFailure take their
 * cause through the marker constructor and print it in getMessage. VersionMismatch and
 * SchemaMismatch use the int constructor, have no cause, and report expected and actual numbers
 * instead.
 */
package app.archive.opener;

import com.allevan.core.content.archive.ContentArchive;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ArchiveOpenerException extends Throwable {
  public final ContentArchive archive;

  // Used by the mismatch failures; the cause is always left unset.
  public ArchiveOpenerException(ContentArchive archive, Throwable cause, int defaultsMask) {
    super((Throwable) null);
    this.archive = archive;
  }

  /**
   * Passes the cause on to Throwable, so getCause returns it and the failure subclasses can print
   * it.
   */
  public ArchiveOpenerException(ContentArchive archive, Throwable cause, DefaultConstructorMarker marker) {
    super(cause);
    this.archive = archive;
  }

  public static final class OpenFailure extends ArchiveOpenerException {
    @Override
    public String getMessage() {
      // getCause appears through StringBuilder.append(Object), so a null cause prints as the text
      // "null".
      return androidx.activity.c_2.a("[ArchiveOpenerException] Error opening archive ").append(archive)
          .append(" : \n ").append(getCause()).toString();
    }

    public OpenFailure(ContentArchive archive, Throwable cause) {
      super(archive, cause, null);
    }
  }

  public static final class MoveFailure extends ArchiveOpenerException {
    @Override
    public String getMessage() {
      return androidx.activity.c_2.a("[ArchiveOpenerException] Error moving archive ").append(archive).append(": \n ")
          .append(getCause()).toString();
    }

    public MoveFailure(ContentArchive archive, Throwable cause) {
      super(archive, cause, null);
    }
  }

  public static final class MalformedFailure extends ArchiveOpenerException {
    @Override
    public String getMessage() {
      return androidx.activity.c_2.a("[ArchiveOpenerException] Malformed archive ").append(archive).append(" : \n ")
          .append(getCause()).toString();
    }

    public MalformedFailure(ContentArchive archive, Throwable cause) {
      super(archive, cause, null);
    }
  }

  public static final class VersionMismatch extends ArchiveOpenerException {
    public final int actualVersion;
    public final int expectedVersion;

    @Override
    public String getMessage() {
      return androidx.activity.c_2.a("[ArchiveOpenerException] Wrong version in ").append(archive)
          .append(", expected was: ").append(expectedVersion).append(", actual was: ").append(actualVersion).toString();
    }

    /**
     * The arguments run actual, then expected, which is the reverse of the order the message
     * prints them. For example, VersionMismatch(3, 5, archive) reads "Wrong version in <archive>,
     * expected was: 5, actual was: 3".
     */
    public VersionMismatch(int actualVersion, int expectedVersion, ContentArchive archive) {
      super(archive, null, 2);
      this.actualVersion = actualVersion;
      this.expectedVersion = expectedVersion;
    }
  }

  public static final class SchemaMismatch extends ArchiveOpenerException {
    public final int actualSchema;
    public final int expectedSchema;

    @Override
    public String getMessage() {
      return androidx.activity.c_2.a("[ArchiveOpenerException] Wrong schema in ").append(archive)
          .append(", expected was: ").append(expectedSchema).append(", actual was: ").append(actualSchema).toString();
    }

    /**
     * Takes actual before expected, the same order as VersionMismatch, and the message prints
     * expected first.
     */
    public SchemaMismatch(int actualSchema, int expectedSchema, ContentArchive archive) {
      super(archive, null, 2);
      this.actualSchema = actualSchema;
      this.expectedSchema = expectedSchema;
    }
  }
}
