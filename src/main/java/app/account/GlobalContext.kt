/*
 * Forwards to ServiceLocator and keeps no state. resolve is inline with a reified T, so each call
 * site asks ServiceLocator.get for that exact type.
 */
package app.account

import app.analytics.screen.ScreenTracking
import app.logging.Logger
import app.util.ServiceLocator
import com.allevan.lorroren.color.Color

/** The root the program's start installs, under the name the project switching pages reach it by: hands on to ServiceLocator. */
object GlobalContext {
    inline fun <reified T : Any> resolve(): T = ServiceLocator.get()

    val logger: Logger get() = ServiceLocator.getLogger()

    fun resolveColor(keys: List<String>, fallback: Color?): Int = ServiceLocator.resolveColor(keys, fallback)

    fun trackScreen(tracking: ScreenTracking) = ServiceLocator.track(tracking)
}
