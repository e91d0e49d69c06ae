/*
 * Contract for reading a value given its owning object and property.
 */
package app.properties;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty<T, V> {
    V getValue(T thisRef, KProperty<?> property);
}
