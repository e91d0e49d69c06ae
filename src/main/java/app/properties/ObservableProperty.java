/*
 * Stores one value behind the read-write property contract; setValue passes the property, the
 * current value and the proposed value to allowChange and writes only when it returns true.
 */
package app.properties;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {
    public V value;

    public ObservableProperty(V initialValue) {
        this.value = initialValue;
    }

    /**
     * The base hook accepts every change; a subclass returning false leaves the stored value as it
     * was.
     */
    public boolean allowChange(KProperty<?> property, V oldValue, V newValue) {
        return true;
    }

    @Override
    public V getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, V value) {
        Intrinsics.checkNotNullParameter(property, "property");
        if (allowChange(property, this.value, value)) {
            this.value = value;
        }
    }
}
