/*
 * Deletes every numeric version folder under the content directory whose <project>/<version> path
 * is not among the kept contents, and leaves all other folders alone.
 */
package app.content.manager

import app.storage.ContentStorage
import com.allevan.core.content.manager.Content
import java.io.File

/** Deletes the folders of the contents that are no longer kept (`<project>/<version>` folders). */
class HistoryStore(private val storage: ContentStorage) : ContentSyncer {
    override fun sync(contents: Set<Content>) {
        // Paths are compared as relative strings. With the kept set {p v5} and folders p/3, p/5
        // and p/assets, only p/3 is deleted.
        val kept = contents.map { File(it.project, "${it.version}").path }.toSet()
        storage.contentDirectory().listFiles { file -> file.isDirectory }.orEmpty().forEach { project ->
            // Only the version folders: the project's other folders (its downloaded assets) stay.
            project.listFiles { file -> file.isDirectory && file.name.toIntOrNull() != null }.orEmpty().forEach { version ->
                if (File(project.name, version.name).path !in kept) version.deleteRecursively()
            }
        }
    }
}
