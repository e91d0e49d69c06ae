/*
 * Pairs onboarding pages with a redirection id string, encoded as layout data.
 */
package com.allevan.lorroren.onboarding.initializers

import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * Neither property has a default, so both must be present when decoding.
 */
@Serializable
data class OnboardingFeatureData(
    @JvmField val pages: List<OnboardingPageInfo>,
    @JvmField val redirectionId: String,
) : EncodedLayoutData<OnboardingFeatureData> {

    /**
     * Hands out the plugin-generated serializer for this class.
     */
    override fun getSerializer(): KSerializer<OnboardingFeatureData> = serializer()
}
