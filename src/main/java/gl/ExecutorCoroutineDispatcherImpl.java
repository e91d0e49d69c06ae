package gl;

import java.util.concurrent.ExecutorService;

/** Joins kotlinx.coroutines.ExecutorCoroutineDispatcherImpl (see u0). */
public final class ExecutorCoroutineDispatcherImpl extends u0 {
    public ExecutorCoroutineDispatcherImpl(ExecutorService executor) {
        super(executor);
    }
}
