/*
 * Turns a FeatureInfo into a Fragment, using the Feature bound under its key in the
 * ServiceLocator. If the info carries onboarding JSON, that JSON is decoded into onboarding pages
 * and an OnboardingFragment is returned instead. That fragment holds the pages and a redirection
 * hash the feature built from the same params. Otherwise the feature builds its own fragment from
 * the params.
 */
package com.allevan.lorroren.navigation.feature

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import com.allevan.lorroren.serialization.EncodedLayoutData
import app.util.ServiceLocator
import core.decodeFromJsonWithLog
import feature.Feature
import feature.FeatureNotFoundException
import feature.FeatureResolver
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import onboarding.OnboardingFragment

class DIFeatureResolver : FeatureResolver {

    /**
     * Resolves and constructs the fragment for the given key using the DIContainer.
     */
    override fun createFragment(info: FeatureInfo): Fragment {
        // Manage Onboarding Pages Configuration
        val onboardingJson = info.onboardingJson
        if (onboardingJson != null) {
            val feature = resolveFeature(info)
            // The hash is built before onboarding starts and stored in the context as the
            // destination for the onboarding flow.
            val destinationRedirection: RedirectionHash = feature.createRedirectionHash(info.params)
            val serialization = ServiceLocator.bindingResolver().get<Json>()
            val params = serialization.decodeFromJsonWithLog<OnboardingParams>(onboardingJson)
            val pages = params.pages
            // The FeatureInfo here is rebuilt from only the key and params.
            val onboardingContext = OnboardingContext(
                feature = FeatureInfo(info.key, info.params),
                pages = pages,
                destinationRedirection = destinationRedirection
            )
            return OnboardingFragment().apply {
                this@apply.onboardingContext = onboardingContext
            }
        }
        val feature = resolveFeature(info)
        return feature.createFragment(info.params)
    }

    override fun resolveFeature(info: FeatureInfo): Feature {
        val feature = ServiceLocator.bindingResolver().resolve<Feature>(uniqueKey = info.key).value
        // A missing binding throws here, in both branches, before any fragment is created.
        return feature ?: throw FeatureNotFoundException(info.key)
    }

    /**
     * Serializable shape that the onboarding JSON is decoded into.
     */
    @Serializable
    data class OnboardingParams(val pages: List<OnboardingPageInfo>) : EncodedLayoutData<OnboardingParams> {
        override fun dataSerializer(): KSerializer<OnboardingParams> =
            Companion.serializer()
    }
}
