/*
 * Editorial page layout data used as an onboarding item, carrying a mutable URL, analytics reused
 * from EditorialPageData and a redirection hash.
 */
package com.allevan.lorroren.editorial

import com.allevan.lorroren.navigation.layout.RedirectionHash
import onboardingitem.OnboardingItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class EditorialPageLayoutData(
    var url: String,
    val analytics: EditorialPageData.Analytics,
    val redirectionHash: RedirectionHash,
) : OnboardingItem<EditorialPageLayoutData> {

    override fun dataSerializer(): KSerializer<EditorialPageLayoutData> =
        Companion.serializer()

    /**
     * Reassigning url also changes the page id.
     */
    override fun getPageId(): String =
        url
}
