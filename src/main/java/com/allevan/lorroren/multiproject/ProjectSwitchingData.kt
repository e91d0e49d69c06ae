/*
 * Describes a serializable payload for switching projects: the project's name, optional dates and
 * image, and its content endpoints, together with screen analytics and optional onboarding
 * analytics. The top-level type hands its generated serializer to the EncodedLayoutData interface
 * it implements.
 */
package com.allevan.lorroren.multiproject

import encoding.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ProjectSwitchingData(
    val project: Project,
    val analytics: Analytics,
    val onboardingAnalytics: OnboardingAnalytics? = null,
) : EncodedLayoutData.SerializableDefaults<ProjectSwitchingData> {

    /**
     * Returns the plugin-generated serializer for this class through the interface's serializer()
     * override.
     */
    override fun serializer(): KSerializer<ProjectSwitchingData> = Companion.serializer()

    /** The constructor Java callers use, with the mask of the fields left at their default (4: onboardingAnalytics). */
    constructor(project: Project, analytics: Analytics, onboardingAnalytics: OnboardingAnalytics?, defaults: Int) :
        this(project, analytics, if (defaults and 4 != 0) null else onboardingAnalytics)

    /**
     * Only name and content must be present when decoding; date and image fall back to null.
     */
    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {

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
    data class Analytics(
        val screenName: String,
    )

    /**
     * Decoding requires screenName, while a missing featureName becomes null.
     */
    @Serializable
    data class OnboardingAnalytics(
        val screenName: String,
        val featureName: String? = null,
    )
}
