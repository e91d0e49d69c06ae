package com.allevan.lorroren.topbar

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A button of a top bar: an image (from the content) or a text; a tap follows its action, tracked under its analytics name. */
@Serializable
sealed class TopBarButton {
    abstract val onTap: OnTap?

    @Serializable
    @SerialName("image")
    data class ImageButton(
        val url: String,
        val titleKey: String,
        val tinted: Boolean = false,
        override val onTap: OnTap? = null,
    ) : TopBarButton()

    @Serializable
    @SerialName("text")
    data class TextButton(
        val text: String,
        override val onTap: OnTap? = null,
    ) : TopBarButton()

    /** What a tap does: the route it follows, and the name it is tracked under. */
    @Serializable
    data class OnTap(
        val action: Route,
        val analytics: TopBarData.Analytics? = null,
    )
}
