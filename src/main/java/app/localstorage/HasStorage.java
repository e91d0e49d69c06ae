/*
 * Gives access to the StorageBackend behind an object; Scope extends it.
 */
package app.localstorage;

public interface HasStorage {
    StorageBackend storage();
}
