/*
 * Adds to the read contract a setter that receives the owner, property and new value.
 */
package app.properties;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {
    @Override
    V getValue(T thisRef, KProperty<?> property);

    void setValue(T thisRef, KProperty<?> property, V value);
}
