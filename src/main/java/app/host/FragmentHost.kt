/*
 * Pages replace each other through childFragmentManager without addToBackStack, so Back records no
 * page change; commit applies the replacement asynchronously.
 */
package app.host

import androidx.fragment.app.Fragment
import app.features.FeatureLayoutFragment

/** A fragment that shows the pages of an onboarding in its container, one at a time. */
abstract class FragmentHost : FeatureLayoutFragment() {
    /** Shows the page in place of the one shown. */
    open fun showPage(page: Fragment) {
        childFragmentManager.beginTransaction().replace(containerId, page).commit()
    }
}
