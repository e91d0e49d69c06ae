/*
 * Holds what an onboarding flow needs: its pages, an optional redirection hash and an optional
 * feature, encoded as layout data with kotlinx.serialization. Both secondary constructors pass
 * their values on to the primary one, which is the only one serialization uses.
 */
package com.allevan.lorroren.onboarding

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * Only pages is required. The redirection hash and the feature default to null, and all three are
 * read-only, so a changed context needs copy.
 */
@Serializable
data class OnboardingContext(
    @JvmField val redirectionHash: RedirectionHash? = null,
    @JvmField val pages: List<OnboardingPageInfo>,
    @JvmField val feature: FeatureInfo? = null,
) : EncodedLayoutData<OnboardingContext> {

    /** Built by DIFeatureResolver, which names the redirection hash destinationRedirection. */
    constructor(feature: FeatureInfo?, pages: List<OnboardingPageInfo>, destinationRedirection: RedirectionHash?) :
        this(destinationRedirection, pages, feature)

    /** Built by OnboardingFeature: an onboarding of its own, with no feature after it. */
    constructor(redirectionHash: RedirectionHash?, pages: List<OnboardingPageInfo>, marker: kotlin.jvm.internal.DefaultConstructorMarker?) :
        this(redirectionHash, pages, null as FeatureInfo?)

    override fun getSerializer(): KSerializer<OnboardingContext> = serializer()
}
