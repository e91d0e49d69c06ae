/*
 * Records an onboarding sequence's page count and current page as serializable layout data.
 */
package com.allevan.lorroren.onboarding

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * Both fields are var and have no defaults, so they can be updated in place.
 */
@Serializable
data class OnboardingSequence(
    @JvmField var numberOfPages: Int,
    @JvmField var currentPage: Int,
) : EncodedLayoutData<OnboardingSequence> {

    override fun getSerializer(): KSerializer<OnboardingSequence> = serializer()
}
