/*
 * Root scope of the scope chain: it has no parent, and it takes its StorageBackend directly
 * instead of inheriting one.
 */
package app.localstorage;

public final class ProjectScope implements Scope {
    public final LocalStorageName name;
    public final StorageBackend storage;

    public ProjectScope(String str, StorageBackend storageBackend) {
        this.storage = storageBackend;
        // "@" fits LocalStorageName's pattern text but is refused as a project name, so this check
        // runs before the name is built.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "@")) {
            throw new IllegalArgumentException("@ is not a valid project name.");
        }
        this.name = new LocalStorageName(str);
    }

    @Override
    public LocalStorageName name() {
        return this.name;
    }

    @Override
    public Scope parent() {
        return null;
    }

    @Override
    public StorageBackend storage() {
        return this.storage;
    }

    /** The installation's id, under which the device registers for push notifications. */
    public final StoredValue<String> getDeviceId() {
        return new InstallationStore(storage).getInstallationId();
    }
}
