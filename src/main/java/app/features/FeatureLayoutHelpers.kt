/*
 * Exposes a static popLayoutWhenReady that calls popLayout on the given host with the layout,
 * adding nothing of its own.
 */
package app.features

import androidx.fragment.app.Fragment

/** FeatureLayoutHost's helpers under the name FragmentRemovalListener calls them by. */
object FeatureLayoutHelpers {
    object DefaultImpls {
        @JvmStatic
        fun popLayoutWhenReady(host: FeatureLayoutHost<*>, layout: Fragment) = host.popLayout(layout)
    }
}
