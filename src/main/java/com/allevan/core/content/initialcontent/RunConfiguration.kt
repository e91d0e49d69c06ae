package com.allevan.core.content.initialcontent

import kotlinx.serialization.Serializable

/**
 * Only fileName may be absent from the decoded JSON; the other fields are required.
 */
@Serializable
data class RunConfiguration(
    val content: Content,
) {
    @Serializable
    data class Content(
        val fileName: String? = null,
        val secret: String,
        val schema: Int,
        val version: Int,
        val project: String,
    )
}
