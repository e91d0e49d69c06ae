/*
 * Maps a flow error to an UnZipException: an UnZipException is rethrown as is, and any other
 * throwable is wrapped in UnknownUnZipException with it as the cause. invoke takes the collector,
 * the throwable and a continuation. It copies the throwable into a fresh instance and runs
 * invokeSuspend on it at once; the collector is not used.
 */
package app.zip.extract;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import ji.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c="com.allevan.toolkit.zip.ZipClientKt$unZipFlow$$inlined$mapErrorNotType$1",f="ZipClient.kt",l={},m="invokeSuspend")
public final class ErrorMapper extends SuspendLambda implements Function3 {
  public Object error;

  public ErrorMapper(Continuation continuation) {
    super(3, continuation);
  }

  @Override
  public Object invoke(Object flowCollector, Object th, Object continuation) {
    // A new instance for each call keeps the error field from being shared between concurrent
    // failures.
    ErrorMapper errorMapper = new ErrorMapper((Continuation)continuation);
    errorMapper.error = (Throwable)th;
    return errorMapper.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      kotlin.ResultKt.throwOnFailure(obj);
      Throwable th = (Throwable)error;
      if (th instanceof UnZipException) {
        throw th;
      }
      // For example, an IOException becomes an UnknownUnZipException whose getCause is that
      // IOException.
      throw new UnZipException.UnknownUnZipException(th);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
