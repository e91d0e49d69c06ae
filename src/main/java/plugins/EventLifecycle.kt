/*
 * Both calls take a Context; the interface fixes no order between them.
 */
package plugins

import android.content.Context

/** A tracker that the metrics plugin also initializes and starts with the app's screen. */
interface EventLifecycle {
    fun initialize(context: Context)

    fun start(context: Context)
}
