package com.allevan.core.content.ota

import kotlinx.serialization.Serializable

/** A content the OTA server offers: the archive at [contentUrl], of version [bundleVersion]. */
@Serializable
data class OTAContent(
    val name: String,
    val contentUrl: String? = null,
    val bundleVersion: Int? = null,
    val project: String? = null,
)
