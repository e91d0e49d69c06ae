/*
 * Exposes the project's storage scope from LocalStorageUrlSubstitutor to both the URL settings and
 * provider context interfaces. The project name and backend go unchanged to the superclass
 * constructor.
 */
package localstorage;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.ProjectScope;
import app.localstorage.StorageBackend;

/**
 * A name of app.localstorage.LocalStorage (the chain is explained there). The ticketing features
 * take it as their settings and their provider's context: the current project's scope.
 */
public class LocalStorage extends LocalStorageUrlSubstitutor implements app.settings.UrlSettings, datastore.ProviderContext {
    public LocalStorage(String project, StorageBackend storageBackend) {
        super(project, storageBackend);
    }

    @Override
    public ProjectScope getProjectStorage() {
        return projectStorage;
    }

    /**
     * getContainer returns the same scope as getProjectStorage, so both interfaces see one
     * storage.
     */
    @Override
    public ProjectScope getContainer() {
        return projectStorage;
    }
}
