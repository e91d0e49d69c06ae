/*
 * Getters, not stored values, so each read asks ServiceLocator again and a changed logger or
 * locale shows at once.
 */
package app

import app.util.ServiceLocator
import java.util.Locale

/** The app's root services as ConcreteNotificationRepository reaches them: the logger and the user's locale. */
object App {
    val logger: logging.Logger
        get() = ServiceLocator.logger()

    val locale: Locale
        get() = ServiceLocator.locale()
}
