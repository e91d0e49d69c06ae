/*
 * Serializable onboarding page holding a survey URL, SurveyData's analytics pair and a redirection
 * hash.
 */
package com.allevan.pelvalia.survey

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import onboardingitem.OnboardingItem

@Serializable
internal class SurveyWebViewLayoutData(
    var url: String,
    val analytics: SurveyData.Analytics,
    val redirectionHash: RedirectionHash
) : OnboardingItem<SurveyWebViewLayoutData> {
    override fun dataSerializer(): KSerializer<SurveyWebViewLayoutData> {
        return Companion.serializer()
    }

    /**
     * The url is the page id, so reassigning the mutable url changes the id.
     */
    override fun getPageId(): String {
        return url
    }

}
