package com.allevan.lorroren.tabBar

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The params of the tab bar feature: its tabs, in the order they are shown. torn_products and
 * torn_tickets are handed on to the layout data as they come; nothing in the app reads them yet.
 */
@Serializable
data class TabBarData(
    @JvmField val tabs: List<Item>,
    @JvmField val torn_products: JsonElement? = null,
    @JvmField val torn_tickets: JsonElement? = null,
) {
    /** One tab: its title (a localization key, and the name its taps are tracked by) and the feature it hosts. */
    @Serializable
    data class Item(
        val title: String,
        val feature: FeatureInfo,
    )
}
