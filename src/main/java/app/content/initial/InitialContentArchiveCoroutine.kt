/*
 * Opens the configured content archive file and emits it once, with the content's version, schema
 * and project, to the given collector.
 */
package app.content.initial

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import kotlinx.coroutines.flow.FlowCollector

internal class InitialContentArchiveCoroutine(
    private val initializer: ConcreteContentInitializer,
    private val collector: FlowCollector<Content>
) {
    suspend operator fun invoke() {
        // The path is prefixed with content/, so a fileName of a.zip resolves content/a.zip.
        val file = initializer.fileResolver.resolveFile("content/${initializer.content.fileName}")
        val archive = ContentArchive(file, initializer.content.secret)
        collector.emit(
            Content(
                archive = archive,
                version = initializer.content.version,
                schema = initializer.content.schema,
                project = initializer.content.project
            )
        )
    }

}
