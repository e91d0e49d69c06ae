package app.util;

import app.localstorage.Scope;
import app.localstorage.StorageKey;

/** Top-level functions that callers reach through this class. */
public final class ColorResolverKt {
    private ColorResolverKt() {
    }

    /** The key of a scope: the names from its top scope down to it, so "@/core" for core under the installation. */
    public static StorageKey resolveScope(Scope scope) {
        Scope parent = scope.parent();
        return parent == null ? new StorageKey(scope.name().value) : resolveScope(parent).keyFor(scope.name());
    }
}
