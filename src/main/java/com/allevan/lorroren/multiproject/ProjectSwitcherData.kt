/*
 * Models a list of switchable projects plus optional analytics metadata as a kotlinx.serialization
 * type that JsonSerializable callers can encode or decode.
 */
package com.allevan.lorroren.multiproject

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class ProjectSwitcherData(
    val projects: List<Project>,
    val analytics: Analytics? = null,
    val onboardingAnalytics: OnboardingAnalytics? = null,
) : JsonSerializable<ProjectSwitcherData> {
    /**
     * Returns the plugin-generated serializer, so JSON handling follows the declared fields.
     */
    override fun jsonSerializer(): KSerializer<ProjectSwitcherData> = Companion.serializer()

    /**
     * Decoding fails if name or content is missing; date and image default to null when absent.
     */
    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {
        @Serializable
        data class Content(
            val project: String,
            val otaApiUrl: String,
        )

        // Both bounds are free-form optional strings; nothing here parses or orders them.
        @Serializable
        data class ProjectDate(
            val start: String? = null,
            val end: String? = null,
        )
    }

    @Serializable
    data class Analytics(
        val screenName: String,
    )

    @Serializable
    data class OnboardingAnalytics(
        val screenName: String,
        val featureName: String? = null,
    )
}
