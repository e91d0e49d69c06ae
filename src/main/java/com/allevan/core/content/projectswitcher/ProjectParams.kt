package com.allevan.core.content.projectswitcher

import kotlinx.serialization.Serializable

/** The project to switch to, and where its contents are listed. */
@Serializable
data class ProjectParams(
    val project: String,
    val otaParams: OtaParams,
) {
    /** The OTA list of the project's contents. */
    @Serializable
    data class OtaParams(val contentsUrl: String)
}
