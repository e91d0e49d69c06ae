/*
 * resolve maps a FeatureInfo to the Fragment that shows it; its non-null return type rules out
 * null.
 */
package dd

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo

/** A name of feature.FeatureResolver, which extends it through features.FeatureResolver. */
interface FeatureResolver {
    fun resolve(info: FeatureInfo): Fragment
}
