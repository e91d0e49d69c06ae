package app.localstorage;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import jl.t0_2;

public final class StoredValue<T> {
    public final PropertyOwnerKey key;
    public final pi.a_2<T> getter;
    public final pi.l_2<T, di.s_2> setter;
    public final MutableStateFlow<T> state;
    public final StateFlow<T> readOnlyState;

    /**
     * The observable state is seeded with a single getter read made at construction.
     */
    public StoredValue(PropertyOwnerKey propertyOwnerKey, pi.a_2<? extends T> getter, pi.l_2<? super T, di.s_2> setter) {
        t.e_2.j(getter, "getter");
        t.e_2.j(setter, "setter");
        this.key = propertyOwnerKey;
        this.getter = (pi.a_2<T>) getter;
        this.setter = (pi.l_2<T, di.s_2>) setter;
        this.state = t0_2.b(getter.b());
        this.readOnlyState = gl.g_2.b(this.state);
    }

    public final T getValue() {
        return this.getter.b();
    }

    /**
     * Writes through the setter first, then updates state. getValue reads the getter each time, so
     * it can differ from state if storage changes elsewhere.
     */
    public final void setValue(T value) {
        this.setter.p(value);
        this.state.setValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
