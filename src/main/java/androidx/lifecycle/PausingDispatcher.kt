/*
 * Runs a block on the main dispatcher through a fresh PausingDispatcher, whose queue is given to a
 * LifecycleController built from this lifecycle, the minimum state and the caller's job. The
 * controller is finished in a finally block, so this happens whether the block returns or throws.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T = withContext(Dispatchers.Main.immediate) {
    // A context with no Job throws IllegalStateException before any dispatcher or controller is
    // created.
    val job = coroutineContext[Job] ?: throw IllegalStateException(
        "when[State] methods should have a parent job"
    )
    val dispatcherHolder = PausingDispatcher()
    val controller = LifecycleController(this@whenStateAtLeast, minState, dispatcherHolder.dispatchQueue, job)
    try {
        withContext(dispatcherHolder, block)
    } finally {
        controller.finish()
    }
}
