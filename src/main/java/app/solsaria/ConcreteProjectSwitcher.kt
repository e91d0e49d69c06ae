/*
 * Switches the app to another project. If that project is already current, the result is a single
 * null. Otherwise OTA content is loaded, each OTA item is turned into content, and the project's
 * stored content is applied and configs are refreshed. Two hand-written flow wrappers chain these
 * steps, and their collectors call the switcher's private loaders.
 */
package app.solsaria

import app.content.manager.AppConfigProvider
import app.content.ota.OtaContentLoader
import com.allevan.core.content.manager.Content
import com.allevan.core.content.ota.OTAContent
import com.allevan.core.content.projectswitcher.ProjectParams
import java.net.MalformedURLException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class ConcreteProjectSwitcher(
    private val contentManager: AppConfigProvider,
    private val otaContentLoader: OtaContentLoader
) : ProjectSwitcher {

    @Throws(MalformedURLException::class)
    override fun switchProject(params: ProjectParams): Flow<Content?> {

        val project = params.project
        val currentContent = contentManager.currentContent
        // The project is already current, so emit one null and load nothing.
        return if (currentContent?.project == project) {
            flowOf(null)
        } else {
            // The loader runs when switchProject is called, not when the flow is collected.
            ContentFlow(OtaContentFlow(otaContentLoader.load(params.otaParams, null), this), this, params)
        }
    }

    private class ContentFlow(
        private val upstream: Flow<Content?>,
        private val switcher: ConcreteProjectSwitcher,
        private val params: ProjectParams
    ) : Flow<Content?> {

        override suspend fun collect(collector: FlowCollector<Content?>) {
            upstream.collect(
                ContentCollector(collector, switcher, params)
            )
        }

        private class ContentCollector(
            private val collector: FlowCollector<Content?>,
            private val switcher: ConcreteProjectSwitcher,
            private val params: ProjectParams
        ) : FlowCollector<Content?> {
            /**
             * For each upstream emission, this looks up the requested project's content, applies
             * it and forwards the first result; a missing project or a null result throws
             * IllegalStateException.
             */
            override suspend fun emit(content: Content?) {
                val project = switcher.contentManager.findContent(params.project)
                    ?: throw IllegalStateException("No content to apply.")
                // first() suspends until the apply flow emits once; an empty flow throws
                // NoSuchElementException.
                val applied = switcher.contentManager.applyAndRefreshConfigs(project).first()
                    ?: throw IllegalStateException("No content to apply.")
                collector.emit(applied)
            }
        }
    }

    private class OtaContentFlow(
        private val upstream: Flow<OTAContent?>,
        private val switcher: ConcreteProjectSwitcher
    ) : Flow<Content?> {

        override suspend fun collect(collector: FlowCollector<Content?>) {
            upstream.collect(OtaContentCollector(collector, switcher))
        }
        
        private class OtaContentCollector(
            private val collector: FlowCollector<Content?>,
            private val switcher: ConcreteProjectSwitcher
        ) : FlowCollector<OTAContent?> {
            override suspend fun emit(otaContent: OTAContent?) {
                // A null OTA item forwards null, but ContentCollector still applies the project
                // for it.
                val content : Content? = otaContent
                    ?.let { switcher.otaContentLoader.loadContent(contentFile = it, forProjectSwitcher = true, null)
                    .first() }
                collector.emit(content)
            }
        }
    }
}
