/*
 * Activity content record; when decoding, a missing subtitle, description or order becomes null
 * and missing tags become an empty list.
 */
package com.allevan.event.activity.content

import kotlinx.serialization.Serializable

@Serializable
data class ContentActivity(
    val id: Long,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val photos: List<String>,
    val tags: List<String> = listOf(),
    val order: Int? = null
)
