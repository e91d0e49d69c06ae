/*
 * Builds the attendee storage scope for a project, returning a new AppStorage on each call, as
 * Extensions.userStore does.
 */
package support;

import app.localstorage.ProjectScope;

import storage.AppStorage;

/** The project's Pelvalia scope, under the name PelvaliaStateLoader reaches it by. */
public final class StorageAccess {
    private StorageAccess() {
    }

    public static AppStorage stateStore(ProjectScope projectScope) {
        return new AppStorage(projectScope);
    }
}
