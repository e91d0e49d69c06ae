/*
 * Error family for extraction failures, built directly on Throwable, so Java treats it as checked.
 * UnknownUnZipException wraps another throwable, and WrongPasswordException carries no cause; each
 * overrides getMessage with a fixed prefix.
 */
package app.zip.extract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UnZipException extends Throwable {
  // Constructor used when no cause is given; the cause is always null.
  public UnZipException(Throwable cause, int mask) { super((Throwable) null); }

  /**
   * Throwable(cause) sets the message to cause.toString().
   */
  public UnZipException(Throwable cause, DefaultConstructorMarker marker) {
    super(cause);
  }

  public static final class UnknownUnZipException extends UnZipException {
    public UnknownUnZipException(Throwable cause) {
      super(cause, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(cause, "cause");
    }

    @Override
    public String getMessage() {
      // For the cause IOException("disk full"), this returns "[UnZipException] UnknownException:
      // java.io.IOException: disk full".
      return "[UnZipException] UnknownException: " + super.getMessage();
    }
  }

  public static final class WrongPasswordException extends UnZipException {
    public WrongPasswordException() {
      super(null, 1);
    }

    @Override
    public String getMessage() {
      return "[UnZipException] Wrong password";
    }
  }
}
