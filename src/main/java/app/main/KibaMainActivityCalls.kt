/*
 * Kotlin-side helpers for the main activity: short forms that forward to the full members, a
 * suspend call that shows the root fragment on the main thread, and the setup that follows pending
 * routes.
 */
package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.deeplink.DeepLinkResolver
import app.rootview.RootViewFragmentProvider
import com.allevan.lorroren.navigation.route.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

// The calls KibaMainActivity and its helpers make in their Kotlin form, handed on to the members
// that the Java interfaces and the activity's compiled pieces declare.

internal fun DeepLinkResolver.resolveRoute(link: String): Route? = resolveRoute(link, null)

/**
 * A member with the same signature wins over an extension, so this call reaches the provider's own
 * observeFragment.
 */
internal fun RootViewFragmentProvider.observeFragment(fragmentManager: FragmentManager, initial: Boolean): Flow<Fragment> =
    observeFragment(fragmentManager, initial)

/**
 * The member launchWhenResumed takes the block, so subscriber.subscribe() runs only while the
 * lifecycle is at least resumed.
 */
internal fun LifecycleCoroutineScope.launchWhenResumed(subscriber: RootLayoutSubscriber) =
    launchWhenResumed { subscriber.subscribe() }

/** Shows the root fragment in the activity's container (setupRootLayoutIfNeeded). */
internal suspend fun KibaMainActivity.showRootFragment(fragment: Fragment) {
    // RootLayoutContinuation is cast to a coroutine block so withContext runs it on
    // Dispatchers.Main; the caller resumes once it returns.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, RootLayoutContinuation(this, fragment, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * Redirects to the pending route (from a tapped notification or a deep link) once a feature is
 * shown; redirectToRoute clears it, so each route is followed once.
 */
fun KibaMainActivity.setupRedirection() {
    // Runs only while resumed; pendingRoute is paired with the latest non-null fragment,
    // RedirectionContinuation turns each pair into a route or null, nulls are dropped, and each
    // route left goes to redirectToRoute.
    lifecycleScope.launchWhenResumed {
        @Suppress("UNCHECKED_CAST")
        viewModel.pendingRoute
            .combine(viewModel.currentFragment.filterNotNull(), RedirectionContinuation(null) as suspend (Route?, Fragment) -> Route?)
            .filterNotNull()
            .collect { redirectToRoute(it, this@setupRedirection) }
    }
}
