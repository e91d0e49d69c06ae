/*
 * A lifecycle callback that turns the first resume of any fragment in the watched manager into a
 * completed deferred.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CompletableDeferred

/** Completes [resumed] when a fragment of the watched manager resumes. */
internal class FragmentResumedCallbacks(private val resumed: CompletableDeferred<Boolean>) :
    FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // complete does nothing once the deferred is already completed, so later resumes change
        // nothing, although the callback stays registered until it is removed.
        resumed.complete(true)
    }
}
