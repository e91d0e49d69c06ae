/*
 * Keeps a history of Content records, an optional forced content and the current project name, and
 * stores them as JSON in history.json under the storage provider's content directory. The
 * constructor reads that file if it exists. Each mutating call then rewrites the whole file
 * through save. The current content itself is held only in memory. Its project name is persisted
 * and also published through a replaying shared flow.
 */
package com.allevan.core.content.manager

import history.ContentSession
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layout.EncodedLayoutData
import storage.StorageProvider
import java.io.File
import java.util.LinkedHashSet

/**
 * Holds every [Content] that is saved in history.
 */
internal class ConcreteContentHistory(
    private val storage: StorageProvider,
) : ContentSession {

    /**
     * Held only in memory, so after a restart this is null even though currentProject has been
     * restored from the file.
     */
    private var currentContent: Content? = null
    private val data: PersistedData

    init {
        val file = File(storage.contentDirectory(), "history.json")

        // When the file is missing, the history starts as an empty insertion-ordered set with no
        // forced content and no current project.
        data = if (file.exists()) {
            EncodedLayoutData.decode<PersistedData>(Json.parseToJsonElement(file.readText()))
        } else {
            PersistedData(LinkedHashSet())
        }
    }

    /**
     * The replay slot keeps the latest project for new collectors, and the extra slot lets tryEmit
     * return without suspending; if the buffer is still full, tryEmit returns false and drops that value.
     */
    private val currentProjectFlow: MutableSharedFlow<String?> = MutableSharedFlow<String?>(
        replay = 1,
        extraBufferCapacity = 1,
    ).apply {
        // Property initializers run in declaration order, so data is already loaded here, and the
        // first collector receives the restored project.
        tryEmit(data.currentProject)
    }

    override fun getCurrentProject(): String? {
        return data.currentProject
    }

    override fun getForcedContent(): Content? {
        return data.forcedContent
    }

    override fun addContent(content: Content) {
        // If the set already holds an equal element, it stays unchanged, but the file is still
        // rewritten.
        data.contents.add(content)
        save()
    }

    override fun getContents(): Set<Content> {
        return data.contents
    }

    override fun save() {
        val result = data.toJson()
        val file = File(storage.contentDirectory(), "history.json")
        file.createNewFile()
        file.writeText(result)
    }

    override fun setForcedContent(content: Content?) {
        data.forcedContent = content
        save()
    }

    override fun setCurrentContent(content: Content?) {
        currentContent = content
        data.currentProject = content?.project
        save()
        currentProjectFlow.tryEmit(currentContent?.project)
    }

    override fun observeCurrentProject(): SharedFlow<String?> {
        return currentProjectFlow
    }

    override fun getCurrentContent(): Content? {
        return currentContent
    }

    @Serializable
    internal class PersistedData(
        val contents: MutableSet<Content>,
        var forcedContent: Content? = null,
        var currentProject: String? = null,
    ) : EncodedLayoutData<PersistedData>
}
