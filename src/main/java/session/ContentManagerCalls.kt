package session

import app.content.manager.AppConfigProvider
import com.allevan.core.content.manager.Content

/** The content the manager applied last, as the session asks for it. */
internal fun AppConfigProvider.currentContent(): Content? = currentContent
