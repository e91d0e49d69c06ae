package com.allevan.ticketing.drareno

import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.Serializable

/** The params of the tickets feature: the ticketing provider, the toolbar and the texts of its states. */
@Serializable
data class DrareNoData(
    @JvmField val providerInfo: ProviderInfo,
    @JvmField val header: Header? = null,
    @JvmField val content: Content? = null,
) {
    /** The toolbar's title, a localization key. */
    @Serializable
    data class Header(val title: String? = null)

    /** The texts (localization keys) of the states without tickets. */
    @Serializable
    data class Content(
        val empty: String? = null,
        val error: String? = null,
        val loggedOut: String? = null,
    )
}
