/*
 * Exposes a single read-only project storage scope to its users.
 */
package app.settings

import app.localstorage.ProjectScope

/** The local storage as the member repository reads it: the current project's scope. */
interface UrlSettings {
    val projectStorage: ProjectScope
}
