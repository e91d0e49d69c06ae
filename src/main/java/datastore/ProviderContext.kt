/*
 * Implementers expose one ProjectScope; the interface asks for nothing else.
 */
package datastore

import app.localstorage.ProjectScope

/** What a ticketing provider keeps its state in: the current project's scope. */
interface ProviderContext {
    val container: ProjectScope
}
