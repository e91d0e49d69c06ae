/*
 * Gathers many interfaces into one type for mapping a FeatureInfo to a fragment; resolve and
 * createFeature default to createFragment, so implementations supply only createFragment and
 * resolveFeature.
 */
package feature

import androidx.fragment.app.Fragment
import app.content.ContentRepository
import app.features.FeatureFragmentFactory
import app.features.registry.FeatureRepository
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import features.FeatureCreator

/**
 * Turns a FeatureInfo into the fragment of the feature bound under its key. Callers reach it under
 * other names too; each is an interface this one extends, and the names that are only another
 * spelling of createFragment hand on to it.
 */
interface FeatureResolver : FeatureRepository, RedirectionRegistry, ContentRepository, features.FeatureResolver,
    FeatureCreator, FeatureFragmentFactory, app.config.FeatureConfig, navigation.FeatureNavigator, app.feature.FeatureComponent {

    override fun createFragment(info: FeatureInfo): Fragment

    /**
     * Yields the Feature itself, not its fragment; nothing here links it to createFragment.
     */
    fun resolveFeature(info: FeatureInfo): Feature

    override fun resolve(info: FeatureInfo): Fragment = createFragment(info)

    override fun createFeature(info: FeatureInfo): Fragment = createFragment(info)
}
