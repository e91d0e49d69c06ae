/*
 * While initializing is set, this extension on ConcreteSessionManager only fetches content and
 * clears the flag; on later calls it applies the manager's current content, returning early when
 * there is none.
 */
package session

import app.util.FeatureUtils
import com.allevan.core.content.manager.Content
import kotlinx.coroutines.flow.first

internal suspend fun ConcreteSessionManager.applyContentIfNeeded() {
        if (initializing) {
            FeatureUtils.logDebug(tag, "Initializing content")
            contentSource.fetchContent()
            FeatureUtils.logDebug(tag, "Finished initializing")
            initializing = false
            return
        }
        FeatureUtils.logDebug(tag, "Looking for content to apply")
        val content: Content? = contentManager.currentContent()
        if (content == null) {
            FeatureUtils.logDebug(tag, "No content to apply")
            return
        }
        val flow = contentManager.apply(content)
        // Suspends until the apply flow emits once, then cancels collection; first() throws if the
        // flow completes without emitting.
        val appliedContent: Content? = flow.first()
        if (appliedContent == null) {
            FeatureUtils.logDebug(tag, "No content to apply")
        }
    }
