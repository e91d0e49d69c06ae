@file:JvmName("BaseFragmentKt")

package app.ui.fragment

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.logging.LogLevel
import app.util.ServiceLocator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspends until this fragment is resumed, then descends into its last child. Returns the deepest
 * fragment reached, or this one if it has no children.
 */
internal suspend fun Fragment.findVisibleFragment(): Fragment {
    val resumed = CompletableDeferred<Boolean>()

    if (isResumed) resumed.complete(true)

    // Registered even when already resumed. A second complete on the deferred is ignored. Only
    // direct fragments of the parent manager are watched.
    parentFragmentManager.registerFragmentLifecycleCallbacks(FragmentResumedCallbacks(resumed), false)

    resumed.await()

    // The last child in the manager's list is taken as the one on top.
    return (childFragmentManager.fragments.lastOrNull()?.findVisibleFragment() ?: this)
}

internal fun Fragment.describeFragment(): String =
    javaClass.simpleName + "{${arguments}}"

@Throws(NoSuchMethodException::class)
internal fun Fragment.ensurePublicConstructor() {
    try {
        // Succeeds only for a public no-argument constructor.
        javaClass.getConstructor()
    } catch (e: Exception) {
        val logger = ServiceLocator.current().logger
        logger.log(LogLevel.ERROR, "You forgot to define a public empty constructor for this Fragment. \nRemember to mark it as deprecated.")

        // Rethrown after logging, so the caller still fails.
        throw e
    }
}

/**
 * Launches a job that runs the block only while the [LifecycleOwner] is at least in the
 * specified state. If the state drops below it, the block is cancelled, and it is
 * started again once the state is reached again.
 */
@MainThread
public fun LifecycleOwner.launchRepeatingJob(
    state: Lifecycle.State,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job {

    // Tied to lifecycleScope, so the job is cancelled when the owner is destroyed.
    return lifecycleScope.launch(context) {
        repeatOnLifecycle(state, block)
    }
}

/** [launchRepeatingJob] on the given [owner], as the list screens call it. */
@MainThread
@JvmName("launchRepeatingJobOf")
public fun launchRepeatingJob(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = owner.launchRepeatingJob(state, context, block)
