package app.coroutines;

/**
 * Context element that can wrap continuations and release the wrapped ones.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {

    /**
     * Returns a continuation that wraps the given one.
     */
    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    /**
     * Releases a continuation previously returned by [interceptContinuation].
     */
    void releaseInterceptedContinuation(Continuation<?> continuation);

    int priority = 0;

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {

        /**
         * All interceptors share this single key, so a context holds at most one interceptor,
         * which CombineContextsFn keeps last.
         */
        public static final Key INSTANCE = new Key();
    }

}
