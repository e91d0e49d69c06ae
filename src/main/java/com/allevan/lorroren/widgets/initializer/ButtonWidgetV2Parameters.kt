package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * Same shape as ButtonWidgetParameters, except onTap stays a plain String rather than a Route.
 */
@Serializable
internal data class ButtonWidgetV2Parameters(
    val iconName: String?,
    val text: String,
    val colors: ButtonWidgetColors? = null,
    val analytics: ButtonWidgetParameters.Analytics,
    val onTap: String,
) : EncodedLayoutData<ButtonWidgetV2Parameters> {

    override fun dataSerializer(): KSerializer<ButtonWidgetV2Parameters> = Companion.serializer()
}
