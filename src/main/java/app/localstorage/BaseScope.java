/*
 * Base for scopes nested under another scope: each keeps its own name and a parent link, and
 * shares the parent's StorageBackend, read once at construction.
 */
package app.localstorage;

public abstract class BaseScope implements Scope {
    public final LocalStorageName name;
    public final Scope parent;
    public final StorageBackend storage;

    public BaseScope(String str, Scope scope) {
        this.name = new LocalStorageName(str);
        this.parent = scope;
        // Dereferences scope, so a nested scope always needs a parent.
        this.storage = scope.storage();
    }

    @Override
    public LocalStorageName name() {
        return this.name;
    }

    @Override
    public Scope parent() {
        return this.parent;
    }

    @Override
    public StorageBackend storage() {
        return this.storage;
    }
}
