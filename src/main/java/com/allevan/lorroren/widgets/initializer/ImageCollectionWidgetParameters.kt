/*
 * Holds the serializable parameters for an image collection widget: an optional title and a list
 * of items, each naming an image, optional label and accessibility text, and a tap action with a
 * route link and an analytics item name.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import y8.EncodedLayoutData

@Serializable
data class ImageCollectionWidgetParameters(
    val title: String?  = null,
    @JvmField val items: List<Item>
) : EncodedLayoutData<ImageCollectionWidgetParameters> {

    @Serializable
    data class Item(
        val imageName: String,
        val label: String? = null,
        val accessibilityName: String? = null,
        val onTap: OnTap
    ) {

        @Serializable
        data class OnTap(
            val routeLink: String,
            val analytics: Analytics
        ) {

            @Serializable
            data class Analytics(
                val itemName: String
            )
        }
    }

    /**
     * Returns the kotlinx.serialization serializer generated for this class, which also handles
     * the nested Item, OnTap and Analytics types.
     */
    override fun getSerializer(): KSerializer<ImageCollectionWidgetParameters> = serializer()
}
