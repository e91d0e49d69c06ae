/*
 * Holds an optional title and subtitle as serializable layout data, and returns the generated
 * serializer so encoded layouts can be read back into this type.
 */
package com.allevan.lorroren.widgets.initializer

import app.layout.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TitleSubtitleWidgetParameters(
    val title: String? = null,
    val subtitle: String? = null,
) : EncodedLayoutData<TitleSubtitleWidgetParameters> {
    override fun serializer(): KSerializer<TitleSubtitleWidgetParameters> = Companion.serializer()
}
