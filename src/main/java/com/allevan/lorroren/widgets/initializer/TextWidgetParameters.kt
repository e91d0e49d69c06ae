/*
 * Holds the single text string of a plain text widget and gives EncodedLayoutData its generated
 * kotlinx serializer.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

@Serializable
data class TextWidgetParameters(
    val text: String,
) : EncodedLayoutData<TextWidgetParameters> {
    override fun getSerializer(): KSerializer<TextWidgetParameters> {
        return serializer()
    }
}
