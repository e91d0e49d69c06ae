/*
 * Serializable top bar description with an optional title and optional right and left button
 * lists, each defaulting to null.
 */
package com.allevan.lorroren.topbar

import kotlinx.serialization.KSerializer
import layoutdata.EncodedLayoutData
import kotlinx.serialization.Serializable as Serializable2

@Serializable2
public data class TopBarData(
  val title: String? = null,
  val rightButtons: List<TopBarButton>? = null,
  val leftButtons: List<TopBarButton>? = null,
) : EncodedLayoutData<TopBarData> {

  /**
   * Returns the generated serializer for this class.
   */
  override fun dataSerializer(): KSerializer<TopBarData> = serializer()

  @Serializable2
  public data class Analytics(
    val itemName: String,
  )
}
