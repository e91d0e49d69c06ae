/*
 * Failure handler that ignores null and cancellation and rethrows any other throwable unchecked;
 * instance is one shared, stateless object.
 */
package app.zip.extract;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RethrowUnlessCancelled extends Lambda implements Function1 {
  public static final RethrowUnlessCancelled instance = new RethrowUnlessCancelled();

  public RethrowUnlessCancelled() { super(1); }

  @Override
  public Object invoke(Object p1) {
    invoke((Throwable) p1);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable it) {
    // Both null and CancellationException return quietly, so only other throwables propagate.
    if (it == null || it instanceof CancellationException) return;
    // The same object is rethrown, checked or not, without wrapping.
    throw sneakyThrow(it);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
