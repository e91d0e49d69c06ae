/*
 * Creates the reader for one stored value: given an owner key and a backend, it returns a
 * PersistedValueProperty that merges with ValueMerger and defaults to the empty set.
 */
package onboarding;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PropertyFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        // The casts throw ClassCastException on the wrong types, before the null checks run.
        PropertyOwnerKey key = (PropertyOwnerKey) o;
        StorageBackend container = (StorageBackend) o1;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        return new PersistedValueProperty(key, container, ValueMerger.INSTANCE, EmptySet.INSTANCE);
    }

    public PropertyFactory(Function3 merge, Object defaultValue) {
        super(2);
    }
}
