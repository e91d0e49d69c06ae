package app.localstorage;

/**
 * Holds JSON strings by key. Both implementations treat the string "null" as removal.
 */
public interface StorageBackend {
    boolean contains(PropertyOwnerKey propertyOwnerKey);

    String get(PropertyOwnerKey propertyOwnerKey);

    void put(PropertyOwnerKey propertyOwnerKey, String str);

    default String getString(PropertyOwnerKey propertyOwnerKey) {
        return get(propertyOwnerKey);
    }
}
