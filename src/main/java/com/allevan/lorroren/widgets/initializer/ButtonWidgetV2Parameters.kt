/*
 * Holds the same button fields as ButtonWidgetParameters, except that onTap is a plain String
 * rather than a Route. It reuses that class's Analytics and the ButtonWidgetColors type.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
internal data class ButtonWidgetV2Parameters(
    @JvmField val iconName: String?,
    @JvmField val text: String,
    @JvmField val colors: ButtonWidgetColors? = null,
    @JvmField val analytics: ButtonWidgetParameters.Analytics,
    @JvmField val onTap: String,
) : EncodedLayoutData<ButtonWidgetV2Parameters> {

    override fun dataSerializer(): KSerializer<ButtonWidgetV2Parameters> = Companion.serializer()
}
