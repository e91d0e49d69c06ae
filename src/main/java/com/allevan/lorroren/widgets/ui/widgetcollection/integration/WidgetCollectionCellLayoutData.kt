/*
 * Holds the same index-and-instance pair as the cell data, as its own serializable type.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class WidgetCollectionCellLayoutData(@JvmField val index: Int, @JvmField val collection: WidgetCollectionConfiguration.Instance)
