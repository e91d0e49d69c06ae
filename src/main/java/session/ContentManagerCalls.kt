package session

import app.content.manager.AppConfigProvider
import com.allevan.core.content.manager.Content

/**
 * The content a resume applies: the project's newest processed one (an OTA update processed since),
 * else the one applied last.
 */
internal fun AppConfigProvider.currentContent(): Content? =
    runCatching { activeContent }.getOrNull() ?: currentContent
