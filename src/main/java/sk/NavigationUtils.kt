/*
 * Walks up a fragment's parent chain to find a fragment that hosts feature layouts.
 */
package sk

import androidx.fragment.app.Fragment
import app.features.FeatureLayoutHost

/**
 * Example: a child fragment whose parent is a host yields the parent. A null fragment, or a chain
 * with no host up to the top, yields null.
 */
object NavigationUtils {
    /** The fragment, or the nearest of its parents, that hosts feature layouts. */
    @JvmStatic
    fun findNavigationFragment(fragment: Fragment?): Fragment? =
        generateSequence(fragment) { it.parentFragment }.firstOrNull { it is FeatureLayoutHost<*> }
}
