/*
 * A provider that returns, on every call, the value it was built with, even null.
 */
package app.di;

import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider {
    public final T value;

    public InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return this.value;
    }
}
