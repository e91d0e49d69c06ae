/*
 * Serializable pair of a page name and an integer version, used as the key field of onboarding
 * page descriptions.
 */
package com.allevan.lorroren.onboarding.pages

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serializable.SerializableData

@Serializable
data class OnboardingPageKey(val name: String, val version: Int) : SerializableData<OnboardingPageKey> {
    override val serializer: KSerializer<OnboardingPageKey>
        get() = serializer()
}
