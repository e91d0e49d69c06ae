package com.allevan.core.remotestate

import app.content.manager.ContentSource
import app.core.CoreConfigSource
import app.httpclient.HttpClient
import app.localstorage.LocalStorageUrlSubstitutor
import app.remotestate.DispatchRemoteStateJob
import app.remotestate.RemoteStateListener
import app.signing.RequestSigner
import injection.BindingFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.concurrent.ConcurrentHashMap

/**
 * The remote state as the app hands it on: each updated entry is kept by the dispatcher of the
 * current project (one per project id) and dispatched from the single-thread scope.
 */
class CMSRemoteStateDispatcher(
    internal val httpClient: HttpClient,
    internal val json: Json,
    internal val requestSigner: RequestSigner,
    internal val coreConfigSource: CoreConfigSource,
    internal val contentSource: ContentSource,
    internal val localStorage: BindingFactory<LocalStorageUrlSubstitutor>,
    private val scope: CoroutineScope,
    internal val backgroundScope: CoroutineScope,
) : RemoteStateListener {
    val dispatchers: MutableMap<String, ProjectRemoteStateDispatcher> = ConcurrentHashMap()

    /** The project the content source has open now; entries of no project are kept under "". */
    val projectInfo: ProjectInfo
        get() = ProjectInfo(contentSource.get().orEmpty())

    fun createDispatcher(): ProjectRemoteStateDispatcher {
        val id = projectInfo.id
        return dispatchers.getOrPut(id) { ProjectRemoteStateDispatcher(id) }
    }

    override fun onEntryUpdated(remoteStateEntry: RemoteStateEntry) {
        createDispatcher().put(remoteStateEntry)
        scope.launch { DispatchRemoteStateJob(this@CMSRemoteStateDispatcher)() }
    }

    class ProjectInfo(val id: String)
}

/**
 * The entries of one project that wait to be sent, the latest value per domain and key. The
 * content names no remote state endpoint yet, so dispatching keeps them until one is known.
 */
class ProjectRemoteStateDispatcher(val projectId: String) {
    private val pending = ConcurrentHashMap<Pair<RemoteStateEntry.Domain, String>, RemoteStateEntry>()

    val entries: List<RemoteStateEntry>
        get() = pending.values.toList()

    fun put(entry: RemoteStateEntry) {
        pending[entry.domain to entry.key] = entry
    }

    suspend fun dispatch() {
        // No endpoint: nothing is sent and every entry stays pending.
    }
}
