/*
 * Dispatches remote state for the current project: it looks up the dispatcher stored under
 * projectInfo.id, creates one with createDispatcher when the map has none, then calls dispatch on
 * it.
 */
package app.remotestate

import com.allevan.core.remotestate.CMSRemoteStateDispatcher
import com.allevan.core.remotestate.ProjectRemoteStateDispatcher

internal class DispatchRemoteStateJob internal constructor(
    private val remoteStateDispatcher: CMSRemoteStateDispatcher,
) {
    internal suspend operator fun invoke() {
        val projectID = remoteStateDispatcher.projectInfo.id
        val dispatcher: ProjectRemoteStateDispatcher = remoteStateDispatcher.dispatchers[projectID]
            ?: remoteStateDispatcher.createDispatcher()
        dispatcher.dispatch()
    }
}
