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
    @JvmField val projects: List<Project>,
    @JvmField val analytics: Analytics? = null,
    @JvmField val onboardingAnalytics: OnboardingAnalytics? = null,
) : EncodedLayoutData<ProjectSwitcherLayoutData> {

    /**
     * Hands back the generated serializer for this exact type, so generic layout-data code can
     * encode it.
     */
    override fun serializer(): KSerializer<ProjectSwitcherLayoutData> = Companion.serializer()

    @Serializable
    public data class Project(
        @JvmField val name: String,
        @JvmField val date: ProjectDate? = null,
        @JvmField val image: String? = null,
        @JvmField val content: Content,
    ) {
        // Either bound may be absent from the input and then decodes as null.
        @Serializable
        public data class ProjectDate(
            @JvmField val start: String? = null,
            @JvmField val end: String? = null,
        )

        // Both fields have no default, so decoding a project without either key fails with a
        // missing-field error.
        @Serializable
        public data class Content(
            @JvmField val project: String,
            @JvmField val otaApiUrl: String,
        )
    }

    /**
     * The screen analytics
     *
     * @property screenName The screen name
     */
    @Serializable
    public data class Analytics(@JvmField val screenName: String)

    @Serializable
    public data class OnboardingAnalytics(@JvmField val screenName: String, val featureName: String? = null)
}
