package fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import app.ui.fragment.launchRepeatingJob as launchRepeating

/** app.ui.fragment.launchRepeatingJob, under the package the activities list imports it from. */
fun LifecycleOwner.launchRepeatingJob(state: Lifecycle.State, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchRepeating(state, context, block)
