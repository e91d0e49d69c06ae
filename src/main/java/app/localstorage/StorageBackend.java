/*
 * Key-to-JSON-string store behind scopes. Implementors supply contains, get and put; getString and
 * read both return get.
 */
package app.localstorage;

public interface StorageBackend {
    boolean contains(PropertyOwnerKey propertyOwnerKey);

    String get(PropertyOwnerKey propertyOwnerKey);

    void put(PropertyOwnerKey propertyOwnerKey, String str);

    default String getString(PropertyOwnerKey propertyOwnerKey) {
        return get(propertyOwnerKey);
    }

    /** get, under the name the onboarding storage reads by. */
    default String read(PropertyOwnerKey propertyOwnerKey) {
        return get(propertyOwnerKey);
    }
}
