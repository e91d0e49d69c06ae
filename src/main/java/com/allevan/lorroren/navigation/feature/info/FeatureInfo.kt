package com.allevan.lorroren.navigation.feature.info

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Defines feature information used for navigation.
 * [key] is used to determine the destination feature to be shown.
 *
 * Optional [params] and [onboarding] values are raw JSON elements that are left to the receiver to deserialize.
 */
@Serializable
data class FeatureInfo(
    // Identifier of the feature to navigate to.
    val key: FeatureKey,
    // Arguments of the feature to navigate to.
    val params: JsonElement? = null,
    // Optional onboarding data for the feature.
    val onboarding: JsonElement? = null,
) {
    /** The constructor Java callers use, with the mask of the fields left at their default (4: onboarding). */
    constructor(key: FeatureKey, params: JsonElement?, onboarding: JsonElement?, defaults: Int) :
        this(key, params, if (defaults and 4 != 0) null else onboarding)

    /** The onboarding JSON, under the name DIFeatureResolver reads it by. */
    val onboardingJson: JsonElement? get() = onboarding
}
