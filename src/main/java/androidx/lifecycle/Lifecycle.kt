/*
 * Wraps a suspend block in a new job launched in this scope and hands it to whenStateAtLeast with
 * RESUMED as the minimum state.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class LifecycleCoroutineScope : CoroutineScope {
    internal abstract val lifecycle: Lifecycle

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, block)
    }
}
