/*
 * Property delegate that turns a scope and a property into a cached StoredValue. It derives the
 * key from the scope and the property name, and keeps one StoredValue per key per backend in a
 * shared static map. On first access it seeds an empty slot with the getter's value. The getter
 * and setter factories receive the key and the backend.
 */
package app.localstorage;

import app.util.ColorResolverKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StoredValueDelegate<T> {
    public static final StoredValueCompanion Companion = new StoredValueCompanion(null);
    /**
     * Static and shared by every delegate, so two properties that resolve to the same key on the
     * same backend get the same StoredValue.
     */
    public static final Map<StorageBackend, Map<PropertyOwnerKey, StoredValue<?>>> cache = new LinkedHashMap<>();
    // Always null, so keys fall back to the property name.
    public final String name = null;
    public final Function2<PropertyOwnerKey, StorageBackend, Function0<T>> getterFactory;
    public final Function2<PropertyOwnerKey, StorageBackend, Function1<T, Unit>> setterFactory;

    public StoredValueDelegate(String str,
            Function2 getterFactory,
            Function2 setterFactory) {
        this.getterFactory = getterFactory;
        this.setterFactory = setterFactory;
    }

    public final StoredValue<T> getValue(Scope scope, kotlin.reflect.KProperty<?> property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        String customName;
        PropertyOwnerKey keyFor = ColorResolverKt.resolveScope(scope).keyFor(new LocalStorageName((customName = this.name) == null ? property.getName() : customName));
        StorageBackend storage = scope.storage();
        Object values = cache.get(storage);
        if (values == null) {
            values = new LinkedHashMap<>();
            cache.put(storage, (Map<PropertyOwnerKey, StoredValue<?>>) values);
        }
        Map map = (Map) values;
        Object value = map.get(keyFor);
        if (value == null) {
            Function0 getter = this.getterFactory.invoke(keyFor, storage);
            Function1 setter = this.setterFactory.invoke(keyFor, storage);
            // Example: the first access on an empty backend finds get null, so the getter's
            // default is written through the setter. A second access returns the cached instance
            // without calling either factory.
            if (storage.get(keyFor) == null) {
                setter.invoke(getter.invoke());
            }
            StoredValue storedValue = new StoredValue<>(keyFor, getter, setter);
            map.put(keyFor, storedValue);
            value = storedValue;
        }
        return (StoredValue<T>) value;
    }

    public static final class StoredValueCompanion {
        public StoredValueCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
