package com.allevan.lorroren.multiproject

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * The layout data for the project switcher
 *
 * @property projects The list of projects.
 * @property analytics The screen analytics
 * @property onboardingAnalytics The onboarding analytics
 */
@Serializable
public data class ProjectSwitcherLayoutData(
    val projects: List<Project>,
    val analytics: Analytics? = null,
    val onboardingAnalytics: OnboardingAnalytics? = null,
) : EncodedLayoutData<ProjectSwitcherLayoutData> {

    /**
     * Hands back the generated serializer for this exact type, so generic layout-data code can
     * encode it.
     */
    override fun serializer(): KSerializer<ProjectSwitcherLayoutData> = Companion.serializer()

    @Serializable
    public data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {
        // Either bound may be absent from the input and then decodes as null.
        @Serializable
        public data class ProjectDate(
            val start: String? = null,
            val end: String? = null,
        )

        // Both fields have no default, so decoding a project without either key fails with a
        // missing-field error.
        @Serializable
        public data class Content(
            val project: String,
            val otaApiUrl: String,
        )
    }

    /**
     * The screen analytics
     *
     * @property screenName The screen name
     */
    @Serializable
    public data class Analytics(val screenName: String)

    @Serializable
    public data class OnboardingAnalytics(val screenName: String, val featureName: String? = null)
}
