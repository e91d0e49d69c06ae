/*
 * Serializable layout parameters holding an optional title and a list of tappable links, each with
 * an icon, optional text, a tap target string and analytics data.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
data class JaltaViaWidgetParameters(
    val title: String? = null,
    val links: List<Link>,
) : EncodedLayoutData<JaltaViaWidgetParameters> {

    /**
     * Hands back the plugin-generated serializer, so code working through EncodedLayoutData can
     * encode or decode this type.
     */
    override fun dataSerializer(): KSerializer<JaltaViaWidgetParameters> = serializer()

    @Serializable
    data class Link(
        val icon: Icon,
        val text: String? = null,
        val onTap: String,
        val analytics: Analytics,
    ) {
        // When the decoded data omits dark, it takes the value of light.
        @Serializable
        data class Icon(
            val shouldColor: Boolean,
            val light: String,
            val dark: String = light,
        )
    }

    @Serializable
    data class Analytics(val itemName: String)
}
