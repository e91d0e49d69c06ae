/*
 * StorageBackend that keeps JSON strings in an insertion-ordered map for the life of the instance;
 * StorageBinder uses it when no Context resolves.
 */
package app.localstorage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InMemoryStorage implements StorageBackend {
    public final Map<PropertyOwnerKey, String> entries = new LinkedHashMap<>();

    @Override
    public boolean contains(PropertyOwnerKey propertyOwnerKey) {
        // put never stores null, so a key counts as present exactly when it holds a string.
        return get(propertyOwnerKey) != null;
    }

    @Override
    public String get(PropertyOwnerKey propertyOwnerKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        return this.entries.get(propertyOwnerKey);
    }

    @Override
    public void put(PropertyOwnerKey propertyOwnerKey, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "json");
        // The JSON literal "null" deletes instead: after put(k, "null"), contains(k) is false.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "null")) {
            this.entries.remove(propertyOwnerKey);
        } else {
            this.entries.put(propertyOwnerKey, str);
        }
    }
}
