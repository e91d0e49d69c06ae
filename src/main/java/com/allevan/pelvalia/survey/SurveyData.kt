/*
 * Serializable survey payload pairing a URL with analytics names; dataSerializer hands back the
 * plugin-generated serializer so generic layout code can encode this type.
 */
package com.allevan.pelvalia.survey

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import y8.EncodedLayoutData

@Serializable
internal class SurveyData(
    @JvmField
    val url: String,
    @JvmField
    val analytics: Analytics,
    ) : EncodedLayoutData<SurveyData> {

    override fun dataSerializer(): KSerializer<SurveyData> {
        return Companion.serializer()
    }

    @Serializable
    internal class Analytics(
        val screenName: String,
        val itemId: String
    )
}
