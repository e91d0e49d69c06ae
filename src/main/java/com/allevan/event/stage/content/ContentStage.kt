package com.allevan.event.stage.content

import kotlinx.serialization.Serializable

/**
 * A stage.
 *
 * @property id Identifier of the stage, -1 when not given.
 * @property name Stage name.
 * @property subtitle Stage subtitle.
 * @property photos Photos of the stage.
 * @property tags The stages tags.
 * @property stageDetailLink The optional deep link to the detail screen for this stage.
 */
@Serializable
data class ContentStage(
    val id: Long = -1,
    val name: String,
    val subtitle: String? = null,
    val photos: List<String>,
    val tags: List<String> = emptyList(),
    val stageDetailLink: String? = null
)
