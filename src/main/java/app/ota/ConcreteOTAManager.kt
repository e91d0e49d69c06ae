/*
 * Finds newer content in an OTA list and installs it: load picks the best update from the list,
 * and loadContent downloads that entry's archive and hands it to the content manager for
 * processing.
 */
package app.ota

import app.content.manager.ContentManager
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import com.allevan.core.content.ota.OTAContent
import com.allevan.core.content.projectswitcher.ProjectParams
import java.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import ota.repository.OTARepository

/**
 * OTA updates from the list at [otaId] (the core config's OTA id, or the list a project switch
 * names): a newer content's archive is downloaded and processed like the shipped one, with the
 * secret and schema of the run configuration.
 */
class ConcreteOTAManager(
    private val pipeline: OTARepository,
    private val contentManager: ContentManager,
    private val content: RunConfiguration.Content,
    private val otaId: String,
) : OTAManager {

    override fun load(params: ProjectParams.OtaParams?, timeout: Duration?): Flow<OTAContent?> {
        // Fallback project for list entries that name none: the current project, else the run
        // configuration's.
        val project = contentManager.currentProject ?: content.project
        // Each listed content is compared with the newest one the app holds of its own project (a
        // project switch lists another project's contents).
        fun current(project: String) = runCatching { contentManager.getProjectContent(project).version }.getOrDefault(0)
        // A project switch's contentsUrl replaces otaId. Example: with current version 3 and
        // entries at 2, 4 and 5, 4 and 5 pass and 5 is emitted; if none is newer, null is emitted.
        // A missing version counts as 0, and so does a project whose content can't be read, so any
        // positive version qualifies.
        return pipeline.getContents(params?.contentsUrl ?: otaId, timeout).map { contents ->
            contents.filter { (it.bundleVersion ?: 0) > current(it.project ?: project) }.maxByOrNull { it.bundleVersion ?: 0 }
        }
    }

    /**
     * flatMapConcat processes each archive in order; the content gets the run configuration's
     * secret and schema, the entry's version (0 when missing) and the entry's project, else the
     * configured project rather than the current one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun loadContent(contentFile: OTAContent, forProjectSwitcher: Boolean, timeout: Duration?): Flow<Content> =
        pipeline.getArchiveFile(contentFile, timeout).flatMapConcat { file ->
            contentManager.process(
                Content(
                    archive = ContentArchive(file, content.secret),
                    version = contentFile.bundleVersion ?: 0,
                    schema = content.schema,
                    project = contentFile.project ?: content.project,
                ),
            )
        }
}
