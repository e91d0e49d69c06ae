/*
 * Binds, at construction, a reference to the given StoredValue's put and to that value's state
 * flow; setter.store(v) calls put(v), and internalState is the same flow object.
 */
package app.localstorage;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A stored value with its two sides apart: the setter that writes it to storage and the in-memory
 * state that observers see. Writing one leaves the other as it is.
 */
public final class VersionedStoredValue<T> {
    public final Setter<T> setter;
    public final MutableStateFlow<T> internalState;

    public VersionedStoredValue(StoredValue<T> value) {
        this.setter = value::put;
        this.internalState = value.state;
    }

    public interface Setter<T> {
        void store(T value);
    }
}
