/*
 * Acts as the identity for context operations: lookups find nothing, removing a key changes
 * nothing, adding returns the other context, and fold returns its initial value untouched.
 * CombineContextsFn and DefaultImpls test for emptiness by reference against INSTANCE, so only
 * that shared object is recognised as empty there.
 */
package app.coroutines;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * An empty coroutine context.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public int hashCode() {
        // The object holds no state, so its hash is a fixed 0.
        return 0;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R R, Function2<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return R;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

}
