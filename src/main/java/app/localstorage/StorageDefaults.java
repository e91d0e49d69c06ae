/*
 * Holds only an empty companion, which EncryptedStorageProviderBinder loads before building its
 * Json.
 */
package app.localstorage;

public abstract class StorageDefaults {
    public static final DefaultsCompanion Companion = new DefaultsCompanion(null);

    public static final class DefaultsCompanion {
        public DefaultsCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
