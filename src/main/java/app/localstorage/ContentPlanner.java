/*
 * Adds no behavior: its constructor passes the project and the backend unchanged to
 * localstorage.LocalStorage.
 */
package app.localstorage;

/**
 * The local storage of one project as LocalStorageModule binds it: the last name of the chain that
 * LocalStorage explains, so what it builds is every name its callers resolve.
 */
public class ContentPlanner extends localstorage.LocalStorage {
    public ContentPlanner(String project, StorageBackend storageBackend) {
        super(project, storageBackend);
    }
}
