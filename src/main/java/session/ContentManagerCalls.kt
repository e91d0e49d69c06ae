package session

import app.content.manager.AppConfigProvider
import com.allevan.core.content.manager.Content

/**
 * The content a resume applies: the project's selected one when it is not the one applied
 * already (an OTA update processed since, or another project), else none.
 */
internal fun AppConfigProvider.currentContent(): Content? =
    runCatching { activeContent }.getOrNull()?.takeIf { it != currentContent }
