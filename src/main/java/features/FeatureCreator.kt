/*
 * Declares createFeature only; feature.FeatureResolver implements it by forwarding to
 * createFragment.
 */
package features

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo

/** A name of feature.FeatureResolver, which extends it. */
interface FeatureCreator {
    fun createFeature(info: FeatureInfo): Fragment
}
