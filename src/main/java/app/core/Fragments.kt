/*
 * Fragment and service helpers: a lazily created ViewModel built by the container, a localized
 * string with fallbacks, event tracking through ServiceLocator, and checks of where a fragment
 * sits among its parents.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsListener
import app.analytics.track
import app.tabbar2.TabBarFragment
import app.util.ServiceLocator
import localization.LocalizationService

/**
 * The fragment's view model of type [VM], kept across configuration changes; the container builds
 * it from the ViewModel binding tagged with VM's class, with the [params] as its arguments.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(noinline params: () -> List<Any?>): Lazy<VM> = lazy {
    // ViewModelProvider calls this factory only when the fragment's store has no VM yet, so params
    // is read once per retained instance and the class is passed to resolve as the tag.
    val factory = object : ViewModelProvider.Factory {
        // A null from resolve passes through cast as null, and the !! then throws; a value of
        // another type makes cast throw ClassCastException.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.cast(ServiceLocator.resolve<ViewModel>(modelClass, *params().toTypedArray()))!!
    }
    ViewModelProvider(this, factory)[VM::class.java]
}

/** The text of [key] in the user's language, else [default], else the key. */
fun LocalizationService.getString(key: String, default: String? = null): String = localize(key) ?: default ?: key

/** Hands [event] to the app's trackers. */
fun ServiceLocator.trackEvent(event: AnalyticsListener) = track(event)

/** Whether the fragment is a screen of the tab bar. */
fun isInTabs(fragment: Fragment): Boolean = generateSequence(fragment.parentFragment) { it.parentFragment }.any { it is TabBarFragment }

/** Whether the fragment is the root screen: nothing to go back to below it. */
fun isTopLevel(fragment: Fragment): Boolean = fragment.parentFragment == null && fragment.parentFragmentManager.backStackEntryCount == 0
