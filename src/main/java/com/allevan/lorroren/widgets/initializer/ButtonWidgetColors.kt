/*
 * Describes a button's optional colors as serializable layout data, with each of the four colors
 * encoded through ColorSerializer.
 */
package com.allevan.lorroren.widgets.initializer

import app.recipe.di.ColorSerializer
import com.allevan.lorroren.color.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
data class ButtonWidgetColors(
    @Serializable(with = ColorSerializer::class) val background: Color?,
    @Serializable(with = ColorSerializer::class) val border: Color?,
    @Serializable(with = ColorSerializer::class) val title: Color?,
    @Serializable(with = ColorSerializer::class) val image: Color?,
) : EncodedLayoutData<ButtonWidgetColors> {

    /**
     * Returns the generated serializer, which is how the EncodedLayoutData contract encodes and
     * decodes this type.
     */
    override fun dataSerializer(): KSerializer<ButtonWidgetColors> = Companion.serializer()
}
