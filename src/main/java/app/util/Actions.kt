/*
 * Each container gets one flow, made on first lookup and keyed weakly, so the views sending into a
 * container and its handlers share that one flow.
 */
package app.util

import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableSharedFlow

/** Actions that views send into the container they live in, for whoever handles them there (a screen, while its view is shown). */
object Actions {
    private val flows = WeakHashMap<Any, MutableSharedFlow<Any>>()

    /** Hands [action] to the container's handlers; with none collecting, it is dropped. */
    @JvmStatic
    fun send(container: Any, action: Any) {
        // tryEmit never suspends, and its result is not checked, so an action that finds all 16
        // buffer slots full is lost.
        of(container).tryEmit(action)
    }

    /** The actions sent into [container]. */
    @Synchronized
    fun of(container: Any): MutableSharedFlow<Any> = flows.getOrPut(container) { MutableSharedFlow(extraBufferCapacity = 16) }
}
