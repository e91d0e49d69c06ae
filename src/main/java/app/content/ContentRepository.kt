package app.content

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo

/** A name of feature.FeatureResolver, which extends it: the fragment of the feature a FeatureInfo names. */
interface ContentRepository {
    fun createFragment(info: FeatureInfo): Fragment
}
