package com.allevan.lorroren.widgets

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.topbar.TopBarData
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.HeaderInfo
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import com.allevan.lorroren.navigation.layout.EncodedLayoutData

/** What the widget collection page shows: the collection's header and widgets, with the feature's status bar, top bar and analytics. */
@Serializable
data class WidgetCollectionLayoutData(
    @JvmField val header: HeaderInfo?,
    @JvmField val widgets: List<WidgetInfo>,
    @JvmField val statusBarColor: DefaultColors.StatusBar.Style?,
    @JvmField val topBar: TopBarData?,
    @JvmField val analytics: WidgetCollectionData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
) : EncodedLayoutData<WidgetCollectionLayoutData> {
    override fun dataSerializer(): KSerializer<WidgetCollectionLayoutData> = Companion.serializer()
}
