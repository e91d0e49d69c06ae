/*
 * Creates a coroutine scope whose dispatcher runs on a newly made single-thread executor, and
 * ignores the resolver and arguments. CoreModule binds it as a SINGLETON CoroutineScope under
 * "singleThreadScope".
 */
package app.module;

import kotlinx.coroutines.CoroutineScopeKt;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import kotlinx.coroutines.ExecutorsKt;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function2;
import qi.j_2;
import kotlin.jvm.internal.Intrinsics;

public final class SingleThreadScopeFactory extends j_2 implements Function2 {
  public static final SingleThreadScopeFactory INSTANCE = new SingleThreadScopeFactory();

  public SingleThreadScopeFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    BindingResolver receiver = (BindingResolver) o;
    ArgumentsHolder args = (ArgumentsHolder) o1;
    Intrinsics.checkNotNullParameter(receiver, "$this$bindSingleton");
    Intrinsics.checkNotNullParameter(args, "it");
    // Each call makes a new executor, so every scope this factory produces runs its coroutines on
    // its own single thread.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor()");
    return CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(executor));
  }
}
