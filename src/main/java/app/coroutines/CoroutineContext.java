package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Context of a coroutine: a set of [Element]s indexed by their [Key].
 * Elements can be looked up by key, folded over, added and removed.
 */
public interface CoroutineContext {
    <E extends Element> E get(Key<E> key);

    <R> R fold(R R, Function2<? super R, ? super Element, ? extends R> operation);

    CoroutineContext plus(CoroutineContext coroutinContext);

    CoroutineContext minusKey(Key<?> key);

    /**
     * Key that identifies an [Element] of the context.
     */
    interface Key<T extends Element> {
    }

    /**
     * A single element of the context, which is itself a context.
     */
    interface Element extends CoroutineContext {

        @Override
        CoroutineContext minusKey(Key<?> key);

        @Override
        <E extends Element> E get(Key<E> key);

        @Override
        <R> R fold(R R, Function2<? super R, ? super Element, ? extends R> operation);

        /**
         * The key which uniquely identifies this context element.
         */
        Key<?> getKey();

        /**
         * Default implementations for a single element.
         */
        final class DefaultImpls {
            public static CoroutineContext plus(Element $this, CoroutineContext coroutineContext) {
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                // Adding the empty context returns this element unchanged. Otherwise the argument
                // is folded starting from this element, with CombineContextsFn adding each of its
                // elements in turn.
                return coroutineContext != EmptyCoroutineContext.INSTANCE ? (CoroutineContext) coroutineContext.fold($this, (Function2<? super CoroutineContext, ? super Element, ? extends CoroutineContext>) CombineContextsFn.INSTANCE) : $this;
            }

            public static <R> R fold(Element $this, R r, Function2<? super R, ? super Element, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                // A single element folds by calling the operation exactly once, with itself.
                return (R) operation.invoke(r, $this);
            }

            public static <E extends Element> E get(Element $this, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // An element only answers for its own key. Any other key gives null.
                return !Intrinsics.areEqual($this.getKey(), key) ? null : (E) $this;
            }

            public static CoroutineContext minusKey(Element $this, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing an element's own key leaves EmptyCoroutineContext.INSTANCE, which
                // callers detect by identity.
                return Intrinsics.areEqual($this.getKey(), key) ? EmptyCoroutineContext.INSTANCE : $this;
            }
        }
    }
}
