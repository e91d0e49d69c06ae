package com.allevan.lorroren.onboarding.pages

import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Serializable

/**
 * Each page action is read from data as one of these subclasses, picked by the class discriminator
 * of kotlinx.serialization. None has a SerialName, so the discriminator is the fully qualified
 * class name: renaming or moving a subclass, or this package, stops existing payloads from
 * decoding. A new action must also be marked Serializable. A missing analyticsEvent decodes as
 * null, but Execute has no such field.
 */
@Serializable
sealed class OnboardingPageAction {

    /**
     * Request for location permissions.
     * @param request String identifier for the right location permission.
     * @param analyticsEvent Tracking event key name.
     */
    @Serializable
    data class LocationPermission(
        val request: String,
        val analyticsEvent: String? = null,
    ) : OnboardingPageAction()

    /**
     * Request for bluetooth permissions.
     * @param request String identifier for the right bluetooth permission.
     * @param analyticsEvent Tracking event key name.
     */
    @Serializable
    data class BluetoothPermission(
        val request: String,
        val analyticsEvent: String? = null,
    ) : OnboardingPageAction()

    /**
     * Request for notification permissions.
     * @param analyticsEvent Tracking event key name.
     */
    @Serializable
    data class NotificationPermission(
        val analyticsEvent: String? = null,
    ) : OnboardingPageAction()

    /**
     * Present a feature.
     * @param featureInfo Information about the feature to be presented.
     * @param completionConditions Conditions required to mark the page as completed.
     * @param analyticsEvent Tracking event key name.
     */
    @Serializable
    data class Present(
        val featureInfo: FeatureInfo,
        val completionConditions: ConditionSet,
        val analyticsEvent: String? = null,
    ) : OnboardingPageAction()

    /**
     * Mark the onboarding as complete.
     * @param persistAsCompleted Boolean value indicating if we need to persist the onboarding completion state.
     * @param analyticsEvent Tracking event key name.
     */
    @Serializable
    data class Complete(
        val persistAsCompleted: Boolean,
        val analyticsEvent: String? = null,
    ) : OnboardingPageAction()

    /**
     * Execute a command.
     * @param commandInfo Information about the command to be executed.
     */
    @Serializable
    data class Execute(
        val commandInfo: CommandInfo,
    ) : OnboardingPageAction()
}
