package navigation

import androidx.fragment.app.m_2
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import features.FeatureCreator

/** The feature resolver under the name the registration-gated pages open their page by. */
interface FeatureNavigator : FeatureCreator {
    /** The fragment of [info]'s feature (every feature's fragment is a BaseFragment, so an m_2). */
    fun open(info: FeatureInfo): m_2 = createFeature(info) as m_2
}
