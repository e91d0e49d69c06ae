/*
 * Decides whether the version string given at construction is in a list of versions read from the
 * condition's JSON parameters. parse decodes the raw JsonElement with the Json instance from
 * ServiceLocator, and evaluateParsed or evaluateParsedFlow then test the decoded list.
 */
package com.allevan.core.conditions

import app.conditions.AbstractCondition
import app.data.EncodedLayoutData
import app.util.ServiceLocator
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.coroutines.flow.flowOf

/**
 * A condition evaluating to true whether the app version is in a list
 *
 * @param version The app version checked against the list
 */
class AppVersionCondition(
    private val version: String,
) : AbstractCondition<AppVersionCondition.AppVersionData>() {

    @Serializable
    data class AppVersionData(val versions: List<String>) : EncodedLayoutData<AppVersionData> {
        override fun dataSerializer(): KSerializer<AppVersionData> = serializer()
    }

    override fun parse(conditionParameters: JsonElement): AppVersionData {
        val json = ServiceLocator.resolve<Json>()
        return try {
            // Expects an object such as {"versions":["1.2.0","1.3.0"]}; a missing or mistyped
            // versions field raises SerializationException.
            json.decodeFromJsonElement<AppVersionData>(conditionParameters)
        } catch (e: SerializationException) {
            ServiceLocator.resolver().logger().logError("JsonElement decoding of ${EncodedLayoutData.Companion} went wrong: $e")
            // Logging does not swallow the error: it is rethrown to the caller.
            throw e
        }
    }

    override fun evaluateParsed(parameter: AppVersionData): Boolean {
        // The match is exact and case-sensitive, so "1.2" does not match "1.2.0", and an empty
        // list gives false.
        return parameter.versions.contains(version)
    }

    override fun evaluateParsedFlow(parameter: AppVersionData): Flow<Boolean> {
        // The flow emits this one result and completes, because the version cannot change after
        // construction.
        return flowOf(parameter.versions.contains(version))
    }

    companion object {
        val CONDITION_KEY = ConditionInfo.Key("Core.AppVersion", 1)
    }
}
