/*
 * Emits the current project first when it is non-null, then every non-null value of projectFlow.
 * The flow is cold, so currentProject is read anew each time the flow is collected.
 */
package app.rootview

import app.content.manager.ContentSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The projects whose content is applied: the current one, if any, then each one the content
 * manager changes to (so the root layout is rebuilt once a configuration's content is current).
 */
internal fun ContentSource.stringFlow(): Flow<String> = flow {
    currentProject?.let { emit(it) }
    emitAll(projectFlow.filterNotNull())
}
