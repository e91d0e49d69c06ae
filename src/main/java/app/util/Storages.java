/*
 * Returns the project's app storage: require hands the scope to ColorResolverKt.storageFor and
 * returns what it gives, adding nothing.
 */
package app.util;

import app.localstorage.ProjectScope;

import storage.AppStorage;

/** The project's Pelvalia scope of local storage (ColorResolverKt.storageFor), under the name the survey's attendee session reads it by. */
public final class Storages {
    private Storages() {
    }

    public static AppStorage require(ProjectScope projectScope) {
        return ColorResolverKt.storageFor(projectScope);
    }
}
