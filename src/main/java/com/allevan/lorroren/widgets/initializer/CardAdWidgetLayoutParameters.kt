package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import encoding.EncodedLayoutData

/**
 * Decoding fails without imageName or analytics; an omitted onTapRouteLink becomes null.
 */
@Serializable
data class CardAdWidgetLayoutParameters(
    val imageName: String,

    val onTapRouteLink: String? = null,

    val analytics: Analytics
) : EncodedLayoutData<CardAdWidgetLayoutParameters> {
    /**
     * Returns the plugin-generated serializer for EncodedLayoutData.
     */
    override fun serializer(): KSerializer<CardAdWidgetLayoutParameters> = Companion.serializer()

    @Serializable
    data class Analytics(
        val itemName: String,
        val itemId: String
    ) {
        /** The analytics name and id under the names the card ad reads them by. */
        val name: String get() = itemName
        val id: String get() = itemId
    }
}
