package navigation

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import features.FeatureCreator

/** The feature resolver under the name the registration-gated pages open their page by. */
interface FeatureNavigator : FeatureCreator {
    /** The fragment of [info]'s feature (every feature's fragment is a BaseFragment, so a Fragment). */
    fun open(info: FeatureInfo): Fragment = createFeature(info)
}
