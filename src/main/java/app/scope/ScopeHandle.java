package app.scope;

import app.localstorage.LocalStorageName;
import app.localstorage.ProjectScope;
import app.localstorage.Scope;
import app.localstorage.StorageBackend;

/** A project's scope under another name (FeatureUtils wraps one in it); it hands every call on. */
public final class ScopeHandle implements Scope {
    public final ProjectScope scope;

    public ScopeHandle(ProjectScope scope) {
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
