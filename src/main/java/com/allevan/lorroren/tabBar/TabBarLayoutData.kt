package com.allevan.lorroren.tabBar

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** What the tab bar lays out, with the hash that identifies it. */
@Serializable
data class TabBarLayoutData(
    val tabs: List<TabBarData.Item>,
    val torn_products: JsonElement?,
    val torn_tickets: JsonElement?,
    val redirectionHash: RedirectionHash,
)
