/*
 * Keeps the time of the last accepted click in the listener's closure, taken from the
 * elapsed-realtime clock so changes to the wall clock do not matter.
 */
package interaction

import android.os.SystemClock
import android.view.View

/** Calls [onSafeClick] for a click, but not again for clicks within [interval] ms of it (double taps). */
fun View.setOnSafeClickListenerWithDefaults(interval: Long = 600L, onSafeClick: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Rejected clicks leave last unchanged. With the default 600 ms, clicks at 0, 400 and 700
        // ms fire only at 0 and 700.
        if (last.let { it == null || now - it >= interval }) {
            last = now
            onSafeClick(view)
        }
    }
}
