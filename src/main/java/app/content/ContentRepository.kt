/*
 * Builds the fragment for the feature a FeatureInfo names, and its companion makes an
 * inbox.InboxFeature from a LorroRenModule for callers that hold only the module.
 */
package app.content

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo

/** A name of feature.FeatureResolver, which extends it: the fragment of the feature a FeatureInfo names. */
interface ContentRepository {
    fun createFragment(info: FeatureInfo): Fragment

    companion object {
        /** The inbox scope under a project's "lorroRen" scope, which holds the offline notifications. */
        fun from(module: app.localstorage.LorroRenModule): inbox.InboxFeature = inbox.InboxFeature(module)
    }
}
