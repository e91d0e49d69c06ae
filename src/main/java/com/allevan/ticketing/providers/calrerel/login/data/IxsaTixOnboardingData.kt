/*
 * Holds serializable onboarding settings: an API URL, a magic link, two image strings and
 * analytics names, exposed as EncodedLayoutData.
 */
package com.allevan.ticketing.providers.calrerel.login.data

import encoded.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class IxsaTixOnboardingData(
    val apiUrl: String,
    val magicLink: String,
    val images: Images,
    val analytics: Analytics
) : EncodedLayoutData<IxsaTixOnboardingData> {

    override fun dataSerializer(): KSerializer<IxsaTixOnboardingData> = Companion.serializer()

    /**
     * Holds one string per onboarding step: entering the email and the email being sent.
     */
    @Serializable
    data class Images(
        val enterEmail: String,
        val emailSent: String
    )

    @Serializable
    data class Analytics(
        val screenName: String,
        val featureName: String
    )
}
