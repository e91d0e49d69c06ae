/*
 * Describes a widget that shows text over a named image. It has a required title, an optional
 * body, and an optional tap route carrying an analytics item name. Body and tap action default to
 * null, so encoded input may omit them.
 */
package com.allevan.lorroren.widgets.initializer

import app.recipe.di.ColorSerializer
import com.allevan.lorroren.color.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

@Serializable
data class TextOnImageWidgetParameters(
    val imageName: String,
    val title: Text,
    val body: Text? = null,
    val onTap: OnTap? = null,
) : EncodedLayoutData<TextOnImageWidgetParameters> {
    override fun getSerializer(): KSerializer<TextOnImageWidgetParameters> = serializer()

    @Serializable
    data class Text(val text: String, @Serializable(with = ColorSerializer::class) val color: Color?)

    @Serializable
    data class OnTap(val routeLink: String, val analytics: Analytics)

    @Serializable
    data class Analytics(val itemName: String)
}
