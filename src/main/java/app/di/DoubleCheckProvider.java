/*
 * Caches the first result of a wrapped provider. get reads instance without locking, and only
 * while it still holds UNINITIALIZED does it lock the wrapper, recheck, ask the provider, store
 * the result and drop the provider, so later calls return the same object.
 */
package app.di;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    public static Object checkResult(Object currentInstance, Object newInstance) {
        boolean initialized = currentInstance != UNINITIALIZED;
        if (initialized && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    // A recursive get on the same thread re-enters the lock and may already have
                    // stored a result; checkResult throws if that result differs from this one.
                    checkResult(this.instance, result);
                    this.instance = result;
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
