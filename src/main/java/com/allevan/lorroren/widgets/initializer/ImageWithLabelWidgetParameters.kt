/*
 * Holds an image-with-label widget's settings as serializable layout data, where a tap carries a
 * plain route link string plus analytics, and exposes its generated serializer through
 * EncodedLayoutData.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
internal data class ImageWithLabelWidgetParameters(
    val imageName: String,
    val title: String,
    val body: String? = null,
    val onTap: OnTap? = null
) : EncodedLayoutData<ImageWithLabelWidgetParameters> {

    override fun dataSerializer(): KSerializer<ImageWithLabelWidgetParameters> = serializer()

    /**
     * When an OnTap is present, both of its fields must be encoded.
     */
    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics,
    ) {
        @Serializable
        data class Analytics(val itemName: String)
    }
}
