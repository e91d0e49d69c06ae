/*
 * Carries a button's label, optional icon and colors, analytics item name and tap Route as
 * serializable layout data, with dataSerializer exposing the generated serializer.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
internal data class ButtonWidgetParameters(
    @JvmField val iconName: String?,
    @JvmField val text: String,
    @JvmField val colors: ButtonWidgetColors? = null,
    @JvmField val analytics: Analytics,
    @JvmField val onTap: Route,
) : EncodedLayoutData<ButtonWidgetParameters> {

    override fun dataSerializer(): KSerializer<ButtonWidgetParameters> = Companion.serializer()

    @Serializable
    internal data class Analytics(
        @JvmField val itemName: String,
    )
}
