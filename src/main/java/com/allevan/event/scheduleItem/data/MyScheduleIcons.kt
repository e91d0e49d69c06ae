package com.allevan.event.scheduleItem.data

import kotlinx.serialization.Serializable

/**
 * The icons (images of the content) of the My Schedule button: [addIcon] while the item is not in
 * My Schedule, [removeIcon] while it is. A screen without them shows no My Schedule button.
 */
@Serializable
data class MyScheduleIcons(
    val addIcon: String,
    val removeIcon: String,
)
