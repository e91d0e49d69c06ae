/*
 * Serves project switching both as a feature and as an onboarding page: decodeParams turns JSON
 * into ProjectSwitchingLayoutData with the bound Json, and createFragment and createLayout both
 * build a SolsaRiaProgressFragment from it. As a feature the fragment takes the key's name as its
 * id; as a page it takes the page id.
 */
package app.onboarding3

import androidx.fragment.app.Fragment
import app.account.SolsaRiaProgressFragment
import app.onboarding.LayoutFactory
import app.onboarding.OnboardingLayoutFactory
import app.util.ServiceLocator
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import feature.FeatureBase
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import onboarding3.OnboardingPageFragment

/**
 * The project switching (SolsaRiaProgressFragment: the switch to one project, with its progress, and an error dialog
 * when it fails), a feature of its own and an onboarding page under the same key.
 */
class OnboardingPageTwo : FeatureBase<ProjectSwitchingLayoutData>(), OnboardingLayoutFactory {
    override fun getFeatureKey(): FeatureKey = Companion.featureKey

    override fun decodeParams(params: JsonElement): ProjectSwitchingLayoutData =
        ServiceLocator.get<Json>().decodeFromJsonElement(ProjectSwitchingLayoutData.serializer(), params)

    override fun createFragment(params: ProjectSwitchingLayoutData): Fragment = SolsaRiaProgressFragment(featureKey.name, params)

    /**
     * The hash carries the target project from params.project.content.project, so switches to
     * different projects get different hashes.
     */
    override fun createRedirectionHash(params: ProjectSwitchingLayoutData): RedirectionHash =
        RedirectionHash(featureKey, params.project.content.project)

    /**
     * Missing params throw MissingParamsException before any decoding; params that don't match the
     * layout data fail inside decodeParams.
     */
    override fun createLayout(params: JsonElement?, pageId: String): OnboardingPageFragment<*> =
        SolsaRiaProgressFragment(pageId, decodeParams(params ?: throw LayoutFactory.LayoutException.MissingParamsException()))

    companion object {
        // Name and version 1, also exposed through SolsaRiaFeature.
        @JvmField
        val featureKey = FeatureKey("LorroRen.ProjectSwitching", 1)
    }
}
