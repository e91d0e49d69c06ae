/*
 * Wraps one key string and reads its owner as the text before the first slash; equality, hashing
 * and toString use only that string.
 */
package app.localstorage;

/**
 * The key a value is stored under: the names of its scopes and its own name joined by '/', such as
 * "@/installationId" or "myproject/lorroRen/name". The first name is the owner: "@" for the
 * installation, otherwise the project the value belongs to.
 */
public class PropertyOwnerKey {
    public final String value;

    public PropertyOwnerKey(String value) {
        // A null value is rejected with an exception before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getOwner() {
        int slash = this.value.indexOf('/');
        // "myproject/lorroRen/name" gives "myproject"; "@", which has no slash, gives the whole
        // "@".
        return slash < 0 ? this.value : this.value.substring(0, slash);
    }

    public final String ownerName() {
        return getOwner();
    }

    public final String getName() {
        return getOwner();
    }

    public final String getKey() {
        return getOwner();
    }

    public final String getNamespace() {
        return getOwner();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof admits subclasses, so a StorageKey and a PropertyOwnerKey with the same
        // string are equal and hash alike.
        return this == obj || ((obj instanceof PropertyOwnerKey) && this.value.equals(((PropertyOwnerKey) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
