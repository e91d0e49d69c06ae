/*
 * Holds one ProjectScope in a public final field that its constructor sets once; the scope is
 * stored as given, null included.
 */
package app.scope;

import app.localstorage.ProjectScope;

/**
 * A project's scope as FeatureUtils.wrapAsHandle hands it out. Which of the project's stores it
 * opens cannot be seen from the code, and nothing reads from it; it keeps the project's scope.
 */
public final class ScopeHandle {
    public final ProjectScope scope;

    public ScopeHandle(ProjectScope scope) {
        this.scope = scope;
    }
}
