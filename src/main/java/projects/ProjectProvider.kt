/*
 * projectId reads the id now; projectIdUpdates gives its later values as a flow.
 */
package projects

import kotlinx.coroutines.flow.Flow

/** The current project's id, null while none is set, and its changes. */
interface ProjectProvider {
    fun projectId(): String?

    fun projectIdUpdates(): Flow<String?>
}
