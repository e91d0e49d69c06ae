package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * Only colors may be omitted; iconName is nullable yet its key is required, and onTap decodes as a
 * Route.
 */
@Serializable
internal data class ButtonWidgetParameters(
    val iconName: String?,
    val text: String,
    val colors: ButtonWidgetColors? = null,
    val analytics: Analytics,
    val onTap: Route,
) : EncodedLayoutData<ButtonWidgetParameters> {

    override fun dataSerializer(): KSerializer<ButtonWidgetParameters> = Companion.serializer()

    @Serializable
    internal data class Analytics(
        val itemName: String,
    )
}
