/*
 * Serves as the fold step of context addition: DefaultImpls.plus folds the right-hand context with
 * this function, starting from the left-hand one. Each right-hand element therefore replaces any
 * existing element with the same key. A continuation interceptor, if present, is kept as the
 * outermost right-hand part. The single INSTANCE holds no state.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import jvm.Lambda;

/**
 * Adds an element to an accumulated context, keeping a continuation interceptor as the last element.
 */
public final class CombineContextsFn extends Lambda implements Function2 {
    public static final CombineContextsFn INSTANCE = new CombineContextsFn();

    public CombineContextsFn() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineContext k;
        CoroutineContext acc = (CoroutineContext) obj;
        CoroutineContext.Element elem = (CoroutineContext.Element) obj2;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(elem, "element");
        // Removing the element's key first makes the newer element win over an older one with the
        // same key.
        CoroutineContext minus = acc.minusKey(elem.getKey());
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        // When nothing else is left, the element alone is the result, for example when the
        // accumulator held only an element with this same key.
        if (minus == emptyCoroutineContext) {
            return elem;
        }
        int priority = ContinuationInterceptor.priority;
        CoroutineContext.Key<ContinuationInterceptor> continuationInterceptorKey = ContinuationInterceptor.Key.INSTANCE;
        // An existing interceptor is pulled out and re-added after the new element. For example,
        // acc made of A and interceptor I, plus B, gives ((A, B), I).
        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minus.get(continuationInterceptorKey);
        if (continuationInterceptor == null) {
            k = new CombinedContext(minus, elem);
        } else {
            CoroutineContext minus2 = minus.minusKey(continuationInterceptorKey);
            if (minus2 == emptyCoroutineContext) {
                // Only the interceptor remained, so the result pairs the new element with it.
                k = new CombinedContext(elem, continuationInterceptor);
            } else {
                k = new CombinedContext(new CombinedContext(minus2, elem), continuationInterceptor);
            }
        }
        return k;
    }
}
