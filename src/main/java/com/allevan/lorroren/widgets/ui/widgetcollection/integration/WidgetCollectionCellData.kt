/*
 * Pairs an index with a widget collection configuration instance.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

/**
 * The serialization plugin requires Instance to be serializable too.
 */
@Serializable
data class WidgetCollectionCellData(@JvmField val index: Int, @JvmField val collection: WidgetCollectionConfiguration.Instance)
