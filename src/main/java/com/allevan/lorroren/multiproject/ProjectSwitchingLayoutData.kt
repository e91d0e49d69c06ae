/*
 * Holds the serializable layout payload for a project-switching screen: project details, the
 * screen's analytics name and optional onboarding analytics. Because it implements
 * EncodedLayoutData, generic code can serialize it through its own serializer.
 */
package com.allevan.lorroren.multiproject

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
data class ProjectSwitchingLayoutData(
    val project: Project,
    val analytics: Analytics,
    val onboardingAnalytics: OnboardingAnalytics? = null,
) : EncodedLayoutData<ProjectSwitchingLayoutData> {
    /**
     * Returns the generated serializer so generic EncodedLayoutData code can encode this type
     * without knowing it.
     */
    override fun dataSerializer(): KSerializer<ProjectSwitchingLayoutData> = Companion.serializer()

    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {
        // Both bounds default to null, so a payload that omits either one still decodes.
        @Serializable
        data class ProjectDate(
            val start: String? = null,
            val end: String? = null,
        )

        @Serializable
        data class Content(
            val project: String,
            val otaApiUrl: String,
        )
    }

    @Serializable
    data class Analytics(val screenName: String)

    /**
     * The whole block is optional on the parent, and featureName defaults to null when it is
     * absent.
     */
    @Serializable
    data class OnboardingAnalytics(
        val screenName: String,
        val featureName: String? = null,
    )
}
