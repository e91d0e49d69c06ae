/*
 * Holds an image widget's settings as serializable layout data, and exposes its plugin-generated
 * serializer through the EncodedLayoutData contract so the data can be encoded and decoded.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * Only imageName and analytics lack defaults, so decoding fails when either is missing.
 */
@Serializable
internal data class ImageWidgetParameters(
    val imageName: String,
    val accessibilityLabel: String? = null,
    val analytics: Analytics,
    val onTap: Route? = null,
) : EncodedLayoutData<ImageWidgetParameters> {

    override fun dataSerializer(): KSerializer<ImageWidgetParameters> = serializer()

    @Serializable
    data class Analytics(val itemName: String) {
        /** The name the widget is tracked under. */
        val key: String get() = itemName
    }
}
