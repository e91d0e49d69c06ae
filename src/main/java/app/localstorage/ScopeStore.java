package app.localstorage;

/** A project's scope under another name (FeatureUtils wraps one in it); it hands every call on. */
public final class ScopeStore implements Scope {
    public final ProjectScope scope;

    public ScopeStore(ProjectScope scope) {
        this.scope = scope;
    }

    @Override
    public LocalStorageName name() {
        return scope.name();
    }

    @Override
    public Scope parent() {
        return scope.parent();
    }

    @Override
    public StorageBackend storage() {
        return scope.storage();
    }
}
