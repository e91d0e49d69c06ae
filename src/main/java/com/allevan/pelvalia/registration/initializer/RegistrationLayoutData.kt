/*
 * Describes a registration page as an onboarding item that can be serialized: a private url,
 * optional success feature info, analytics settings and a redirection hash. The url is reachable
 * from outside only as the page id, and the nested Params type carries an analytics screen name.
 */
package com.allevan.pelvalia.registration.initializer

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import encodedlayoutdata.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import onboardingitem.OnboardingItem

/**
 * No property has a default, so with default settings every key must be present when decoding.
 */
@Serializable
internal data class RegistrationLayoutData(
    @SerialName("url")
    private val url: String,
    @SerialName("onSuccessFeatureInfo")
    internal val onSuccessFeatureInfo: FeatureInfo?,
    @SerialName("analytics")
    internal val analytics: RegistrationConfiguration.Analytics,
    @SerialName("redirectionHash")
    internal val redirectionHash: RedirectionHash,
) : OnboardingItem<RegistrationLayoutData> {

    /**
     * The url doubles as the page id, so items sharing a url share an id.
     */
    override fun getPageId(): String = url

    @Serializable
    data class Params(
        @SerialName("analytics")
        val analytics: Analytics
    ) {
        /**
         * Encodes as an object with one screenName string.
         */
        @Serializable
        data class Analytics(
            @SerialName("screenName")
            val screenName: String
        )
    }
}
