/*
 * Holds the serializable parameters for a card ad widget: a list of ads, each with an image, an
 * integer weight, an optional tap link and analytics item name and id.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import encoding.EncodedLayoutData

@Serializable
data class CardAdWidgetParameters(
    @JvmField val ads: List<CardAdWidgetParameters.Ad>
) : EncodedLayoutData<CardAdWidgetParameters> {
    /**
     * Returns the serializer generated by the kotlinx.serialization plugin for this class.
     */
    override fun serializer(): KSerializer<CardAdWidgetParameters> = Companion.serializer()

    /**
     * The tap link uses the key onTap in encoded data and defaults to null when that key is
     * absent.
     */
    @Serializable
    data class Ad(
        @JvmField val image: String,
        @JvmField val weight: Int,
        @SerialName("onTap")
        @JvmField val onTapRouteLink: String? = null,
        @JvmField val analytics: Analytics
    ) {
        @Serializable
        data class Analytics(
            @JvmField val itemName: String,
            @JvmField val itemId: String
        )
    }
}
