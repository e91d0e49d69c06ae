package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * accessibilityLabel and onTap may be absent when decoding; a missing imageName or analytics makes
 * decoding fail.
 */
@Serializable
data class FullWidthImageWidgetParameters(
    val imageName: String,
    val accessibilityLabel: String? = null,
    val analytics: Analytics,
    val onTap: Route? = null,
) : EncodedLayoutData<FullWidthImageWidgetParameters> {

    // Supplies the generated serializer to the interface's default encoding members.
    override fun typeSerializer(): KSerializer<FullWidthImageWidgetParameters> = serializer()

    /**
     * Must stay serializable, or the outer generated serializer cannot encode the analytics field.
     */
    @Serializable
    data class Analytics(val itemName: String) {
        /** The name the widget is tracked under. */
        val key: String get() = itemName
    }
}
