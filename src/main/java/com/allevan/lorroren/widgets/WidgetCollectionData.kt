package com.allevan.lorroren.widgets

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.Serializable

/**
 * The params of the widget collection feature: which collection of the content ([name]) to show,
 * with the page's status bar, top bar and analytics name.
 */
@Serializable
data class WidgetCollectionData(
    @JvmField val name: String,
    @JvmField val statusBarColor: DefaultColors.StatusBar.Style? = null,
    @JvmField val topBar: TopBarData? = null,
    @JvmField val analytics: Analytics,
) {
    @Serializable
    data class Analytics(@JvmField val name: String)
}
