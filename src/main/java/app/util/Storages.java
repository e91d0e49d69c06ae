package app.util;

import app.localstorage.ProjectScope;

import storage.AppStorage;

/** The scopes of the project's local storage that the Pelvalia pages read: the "pelvalia" scope. */
public final class Storages {
    private Storages() {
    }

    public static AppStorage require(ProjectScope projectScope) {
        return new AppStorage(projectScope);
    }
}
