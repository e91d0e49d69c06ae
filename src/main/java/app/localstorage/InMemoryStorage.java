package app.localstorage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Used when no Context resolves, so entries last only as long as the instance. Storing "null"
 * removes the entry, after which contains is false.
 */
public final class InMemoryStorage implements StorageBackend {
    public final Map<PropertyOwnerKey, String> entries = new LinkedHashMap<>();

    @Override
    public boolean contains(PropertyOwnerKey propertyOwnerKey) {
        return get(propertyOwnerKey) != null;
    }

    @Override
    public String get(PropertyOwnerKey propertyOwnerKey) {
        t.e_2.j(propertyOwnerKey, "key");
        return this.entries.get(propertyOwnerKey);
    }

    @Override
    public void put(PropertyOwnerKey propertyOwnerKey, String str) {
        t.e_2.j(propertyOwnerKey, "key");
        t.e_2.j(str, "json");
        if (t.e_2.b(str, "null")) {
            this.entries.remove(propertyOwnerKey);
        } else {
            this.entries.put(propertyOwnerKey, str);
        }
    }
}
