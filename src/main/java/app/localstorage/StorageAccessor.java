/*
 * Adds no behavior: each constructor passes its arguments unchanged to the matching LorroRenModule
 * constructor.
 */
package app.localstorage;

/** LorroRenModule (the "core" and "lorroRen" scopes) under the name BundleUtils gives it. */
public final class StorageAccessor extends LorroRenModule {
    public StorageAccessor(ProjectScope projectScope, int i) {
        super(projectScope, i);
    }

    public StorageAccessor(InstallationStore installationStore) {
        super(installationStore);
    }
}
