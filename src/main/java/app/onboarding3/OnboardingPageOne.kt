/*
 * Serves the project switcher both as a feature and as an onboarding page: decodeParams turns JSON
 * into ProjectSwitcherLayoutData with the bound Json, and createFragment and createLayout both
 * build a ProjectSwitchingFragment from it. As a feature the fragment takes the key's name as its
 * id; as a page it takes the page id.
 */
package app.onboarding3

import androidx.fragment.app.Fragment
import app.account.ProjectSwitchingFragment
import app.onboarding.LayoutFactory
import app.onboarding.OnboardingLayoutFactory
import app.util.ServiceLocator
import com.allevan.lorroren.multiproject.ProjectSwitcherLayoutData
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import feature.FeatureBase
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import onboarding3.OnboardingPageFragment

/**
 * The project switcher (ProjectSwitchingFragment: the projects to choose from), a feature of its own and an
 * onboarding page under the same key.
 */
class OnboardingPageOne : FeatureBase<ProjectSwitcherLayoutData>(), OnboardingLayoutFactory {
    override fun getFeatureKey(): FeatureKey = Companion.featureKey

    override fun decodeParams(params: JsonElement): ProjectSwitcherLayoutData =
        ServiceLocator.get<Json>().decodeFromJsonElement(ProjectSwitcherLayoutData.serializer(), params)

    override fun createFragment(params: ProjectSwitcherLayoutData): Fragment = ProjectSwitchingFragment(featureKey.name, params)

    /**
     * The hash carries only the feature key, with no project, whatever the params hold.
     */
    override fun createRedirectionHash(params: ProjectSwitcherLayoutData): RedirectionHash = RedirectionHash(featureKey, null)

    /**
     * Missing params throw MissingParamsException before any decoding; params that don't match the
     * layout data fail inside decodeParams.
     */
    override fun createLayout(params: JsonElement?, pageId: String): OnboardingPageFragment<*> =
        ProjectSwitchingFragment(pageId, decodeParams(params ?: throw LayoutFactory.LayoutException.MissingParamsException()))

    companion object {
        // Name and version 1; the name becomes the fragment's id when it is shown as a feature.
        @JvmField
        val featureKey = FeatureKey("LorroRen.ProjectSwitcher", 1)
    }
}
