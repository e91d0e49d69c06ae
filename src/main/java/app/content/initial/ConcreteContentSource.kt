/*
 * Produces the content the app starts with. It uses the project's content from the ContentManager
 * when its version is at least the shipped one. Otherwise it opens the shipped archive through
 * InitialContentArchiveCoroutine, processes it, then applies it.
 */
package app.content.initial

import app.content.manager.ContentManager
import app.storage.ContentStorage
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Gives the app its first content: the project's content that is already processed, when it is
 * not older than the shipped one; otherwise the shipped archive, opened and processed. Either is
 * applied before it is returned.
 */
class ConcreteContentSource(
    private val contentManager: ContentManager,
    content: RunConfiguration.Content,
    storage: ContentStorage,
) : ConcreteContentInitializer(content, storage), ContentSource {

    override suspend fun fetchContent(): Content {
        // Any failure of getProjectContent counts as having no known content.
        val known = runCatching { contentManager.getProjectContent(content.project) }.getOrNull()
        // Equal versions keep the known content: known 7 against shipped 5 is applied as is, while
        // known 4 against shipped 5 is replaced by the shipped archive.
        if (known != null && known.version >= content.version) {
            return contentManager.apply(known).first()
        }
        val shipped = flow { InitialContentArchiveCoroutine(this@ConcreteContentSource, this).invoke() }.first()
        contentManager.process(shipped).collect()
        return contentManager.apply(shipped).first()
    }
}
