/*
 * Decides a platform condition that is met only when the decoded platform name equals "android",
 * ignoring case. parse builds PlatformData, and both evaluate methods cast their argument to that
 * type. The flow form emits that single result once and completes.
 */
package com.allevan.core.conditions

import app.conditions.AbstractCondition
import app.layout.EncodedLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

class PlatformCondition: AbstractCondition<EncodedLayoutData<*>>(0) {

    override fun parse(conditionParameters: JsonElement): PlatformData {
        // Decodes with the shared Json instance; a SerializationException is logged and rethrown
        return EncodedLayoutData.fromJsonElement<PlatformData>(conditionParameters)
    }

    override fun evaluateParsedFlow(parameter: EncodedLayoutData<*>): Flow<Boolean> {
        // Example: "Android" or "ANDROID" gives true, while "ios" gives false.
        return flowOf((parameter as PlatformData).platform.equals("android", ignoreCase = true))
    }

    override fun evaluateParsed(parameter: EncodedLayoutData<*>): Boolean {
        // Uses the same comparison as the flow form, so both paths agree.
        return (parameter as PlatformData).platform.equals("android", ignoreCase = true)
    }

    companion object {

        val platformKey = ConditionInfo.Key("Core.Platform", 1)
    }

    @Serializable
    data class PlatformData(
        val platform: String
    ) : EncodedLayoutData<PlatformData> {
        override fun serializer(): KSerializer<PlatformData> {
            return Companion.serializer()
        }

    }
}
