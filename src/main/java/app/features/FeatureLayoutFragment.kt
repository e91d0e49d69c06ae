/*
 * Inflates feature_layout and reports its feature_layout_container view as the container id, which
 * FragmentHost's page replacements target.
 */
package app.features

import androidx.fragment.app.Fragment
import com.allevan.starwarscelebration.R

/**
 * A fragment that hosts feature layouts in its container: layouts pushed on it replace each other
 * on its child back stack.
 */
open class FeatureLayoutFragment : Fragment(R.layout.feature_layout), FeatureLayoutHost<FeatureLayoutFragment>,
    FeatureFragment {
    override fun getContainerId(): Int = R.id.feature_layout_container
}
