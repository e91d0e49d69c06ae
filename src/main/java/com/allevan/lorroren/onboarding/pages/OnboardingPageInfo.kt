/*
 * Serializable description of one onboarding page: its id, the versioned key naming the page,
 * optional raw JSON parameters, and an optional condition set exposed through
 * ConditionSetProvider.
 */
package com.allevan.lorroren.onboarding.pages

import com.allevan.core.conditions.ConditionSet
import conditions.ConditionSetProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serializable.SerializableData

@Serializable
data class OnboardingPageInfo(
    @JvmField val id: String,
    @JvmField val key: OnboardingPageKey,
    @JvmField val params: JsonElement? = null,
    override val conditionSet: ConditionSet? = null
) : SerializableData<OnboardingPageInfo>, ConditionSetProvider {

    override val serializer: KSerializer<OnboardingPageInfo>
        get() = serializer()
}
