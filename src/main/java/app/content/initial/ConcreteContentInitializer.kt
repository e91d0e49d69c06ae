package app.content.initial

import app.storage.ContentStorage
import com.allevan.core.content.initialcontent.RunConfiguration

/** The content the app ships (as runConfig.json names it) and where its files are read from. */
open class ConcreteContentInitializer(
    val content: RunConfiguration.Content,
    val fileResolver: ContentStorage,
)
