/*
 * Forwards remote state entries to the server, one queue per project. onEntryUpdated puts the
 * entry in the current project's stored queue and launches a dispatch job; the init collector and
 * onStart launch one too. Each ProjectRemoteStateDispatcher keeps one entry per domain and key.
 * Its dispatch posts a snapshot of the queue and, once the request succeeds, removes only the
 * entries in that snapshot. put and the removal after a send synchronize on the queue they share.
 */
package com.allevan.core.remotestate

import androidx.lifecycle.LifecycleOwner
import app.App
import app.content.manager.ContentSource
import app.core.CoreConfigSource
import app.httpclient.HttpClient
import app.httpclient.UrlRequest
import app.localstorage.LocalStorageUrlSubstitutor
import app.logError
import app.remotestate.DispatchRemoteStateJob
import app.remotestate.RemoteStateListener
import app.remotestate.RemoteStateQueue
import app.remotestate.RemoteStateStorage
import app.signing.RequestSigner
import injection.BindingFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import network.fetchBytes
import java.util.concurrent.ConcurrentHashMap

/**
 * The remote state as the app hands it on: each updated entry is queued by the dispatcher of the
 * current project (one per project id) and dispatched from the single-thread scope, and so are the
 * queued entries whenever a core config is applied and whenever the app comes to the foreground.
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
    /**
     * Keyed by project id, so each project keeps its own queue when the project changes;
     * ConcurrentHashMap lets callers on different threads share it.
     */
    val dispatchers: MutableMap<String, ProjectRemoteStateDispatcher> = ConcurrentHashMap()

    init {
        // Collects for as long as the background scope lives. Each non-null configuration starts a
        // dispatch, so queued entries go out once a config with an endpoint arrives.
        backgroundScope.launch { coreConfigSource.configuration.filterNotNull().collect { launchDispatch() } }
    }

    /** The project the local storage stands for now (the content's, else the run config's). */
    val projectInfo: ProjectInfo
        get() = ProjectInfo(localStorage.get().projectStorage.name.value)

    fun createDispatcher(): ProjectRemoteStateDispatcher {
        val storage = localStorage.get()
        val id = storage.projectStorage.name.value
        // getOrPut keeps the first dispatcher made for an id: switching projects A, then B, then A
        // again reuses A's first dispatcher and its storage.
        return dispatchers.getOrPut(id) { ProjectRemoteStateDispatcher(id, RemoteStateStorage(storage.database), this) }
    }

    override fun onEntryUpdated(remoteStateEntry: RemoteStateEntry) {
        createDispatcher().put(remoteStateEntry)
        // The entry is already queued when the dispatch is launched, so a job that starts at once
        // can find it.
        launchDispatch()
    }

    override fun onStart(owner: LifecycleOwner) {
        launchDispatch()
    }

    private fun launchDispatch() {
        // Each call launches a new job; repeated calls are not merged into one.
        scope.launch { DispatchRemoteStateJob(this@CMSRemoteStateDispatcher)() }
    }

    class ProjectInfo(val id: String)
}

/**
 * The entries of one project that wait to be sent, the latest value per domain and key, in the
 * stored queue of its "remoteState" scope, so they outlast a restart. Dispatching posts them to the
 * core config's remote state endpoint, signed with its key, and takes off the queue those the
 * server accepted; a failed send leaves them for the next dispatch.
 */
class ProjectRemoteStateDispatcher(
    val projectId: String,
    storage: RemoteStateStorage,
    private val parent: CMSRemoteStateDispatcher,
) {
    private val queue = RemoteStateQueue(storage.messages)

    val entries: List<RemoteStateEntry>
        get() = queue.toList()

    /**
     * Any queued entry with the same domain and key is dropped before the new one is added. For
     * example, put(d,k,1) then put(d,k,2) leaves only the value 2.
     */
    fun put(entry: RemoteStateEntry) = synchronized(queue) {
        queue.removeIf { it.domain == entry.domain && it.key == entry.key }
        queue.add(entry)
        queue.publish()
    }

    suspend fun dispatch() {
        // Returns without sending, leaving the queue as it is, when there is no remote state
        // config, endpoint or key, or nothing queued.
        val config = parent.coreConfigSource.configuration.value?.remoteState ?: return
        val apiUrl = config.apiUrl ?: return
        val apiKey = config.apiKey ?: return
        // The snapshot is taken once; entries put while the request is under way are not in it and
        // stay queued.
        val sent = entries.ifEmpty { return }
        // The installation id is appended straight to apiUrl with a trailing slash, so apiUrl must
        // end with its own separator: ".../state/" with id abc gives ".../state/abc/".
        val request = UrlRequest.UrlRequestBuilder()
            .url("$apiUrl${parent.localStorage.get().localStorageFactory.getInstallationId().value}/")
            .header("Authorization", parent.requestSigner.sign(projectId, apiKey))
            .header("Content-Type", "application/json")
            .post(parent.json.encodeToString(ListSerializer(RemoteStateEntry.serializer()), sent))
        try {
            // collect runs the request and discards the bytes; only an exception counts as a
            // failed send.
            parent.httpClient.fetchBytes(request.build()).collect()
        } catch (cause: Throwable) {
            App.logger.logError("Remote state of $projectId not sent, kept for the next dispatch", throwable = cause)
            return
        }
        // Removes the sent entries by equality. If put replaced an entry during the send, the old
        // one is already gone and the newer value stays queued for the next dispatch.
        synchronized(queue) {
            sent.forEach { queue.remove(it) }
            queue.publish()
        }
    }
}
