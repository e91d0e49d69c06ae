/*
 * Keeps the given ProjectScope in one public final field, as given, and adds nothing else.
 */
package app.localstorage;

/**
 * A project's scope as FeatureUtils.wrapAsStore hands it out. Which of the project's stores it
 * opens cannot be seen from the code, and nothing reads from it; it keeps the project's scope.
 */
public final class ScopeStore {
    public final ProjectScope scope;

    public ScopeStore(ProjectScope scope) {
        this.scope = scope;
    }
}
