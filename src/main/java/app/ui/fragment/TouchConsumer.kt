/*
 * Shares one listener that returns true for every touch.
 */
package app.ui.fragment

import android.view.View

/** Consumes every touch on a fragment's root view, so touches never reach the fragments below it. */
object TouchConsumer {
    @JvmField
    val listener = View.OnTouchListener { _, _ -> true }
}
