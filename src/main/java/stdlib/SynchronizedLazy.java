/*
 * Puts the stdlib lazy() behind a public class: the initializer computes the value on the first
 * getValue, and later reads return the cached value.
 */
package stdlib;

// Stands for kotlin.SynchronizedLazyImpl (kotlin-stdlib), which is not public: hands on to kotlin.LazyKt.lazy.
public class SynchronizedLazy<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public SynchronizedLazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        // lazy() without a mode is synchronized, so the initializer runs at most once even when
        // first reads happen at the same time. If it throws, the value stays uninitialized and the
        // next read runs it again.
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
