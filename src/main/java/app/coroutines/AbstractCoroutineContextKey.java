package app.coroutines;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key for a context element that is derived from a base key.
 * When the base key is itself such a key, its top-level key is used.
 */
public abstract class AbstractCoroutineContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topLevelKey;

    public AbstractCoroutineContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
        // A derived base key is replaced by its own top-level key. For a chain A <- B <- C, the
        // key for C stores A.
        this.topLevelKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey) baseKey).topLevelKey : (CoroutineContext.Key<?>) baseKey;
    }
}
