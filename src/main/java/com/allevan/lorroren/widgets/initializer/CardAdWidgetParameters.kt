package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import encoding.EncodedLayoutData

@Serializable
data class CardAdWidgetParameters(
    val ads: List<CardAdWidgetParameters.Ad>
) : EncodedLayoutData<CardAdWidgetParameters> {
    /**
     * Returns the plugin-generated serializer.
     */
    override fun serializer(): KSerializer<CardAdWidgetParameters> = Companion.serializer()

    /**
     * Each ad reads its route from the "onTap" key, not "onTapRouteLink"; a missing key leaves it
     * null.
     */
    @Serializable
    data class Ad(
        val image: String,
        val weight: Int,
        @SerialName("onTap")
        val onTapRouteLink: String? = null,
        val analytics: Analytics
    ) {
        @Serializable
        data class Analytics(
            val itemName: String,
            val itemId: String
        )
    }
}
