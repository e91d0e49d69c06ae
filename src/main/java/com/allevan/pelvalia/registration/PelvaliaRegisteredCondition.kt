/*
 * Checks whether a registration id is currently stored and compares that with the isRegistered
 * value the condition's JSON parameters expect. parse decodes the parameters with a Json instance
 * looked up through the service locator, logging and rethrowing any decoding failure.
 * evaluateParsed compares against a single read of the stored id. evaluateParsedFlow instead hands
 * the shared registeredFlow and the parameters to RegisteredConditionFlow, so it can follow the
 * registration state over time.
 */
package com.allevan.pelvalia.registration

import com.allevan.core.conditions.ConditionInfo
import app.conditions.AbstractCondition
import helpers.error
import helpers.serviceLocator
import helpers.unwrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import layout.EncodedLayoutData
import app.localstorage.LocalStorageUrlSubstitutor
import parameters.ArgumentsHolder
import app.registration.RegisteredConditionFlow

class PelvaliaRegisteredCondition(
    val source: LocalStorageUrlSubstitutor
): AbstractCondition<PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData>(), conditions.Condition {
    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.Registration", 1)
    }

    /**
     * The Json instance is resolved again on each call, and a SerializationException is logged and
     * then rethrown, so the caller still sees the failure.
     */
    override fun parse(conditionParameters: JsonElement): PelvaliaRegisteredConditionData {
        val json = unwrap(
            serviceLocator().resolve(Json::class, Unit, ArgumentsHolder())
        ) as Json
        return try {
            json.decodeFromJsonElement(conditionParameters)
        } catch (e: SerializationException) {
            serviceLocator().logger.error("JsonElement decoding of $EncodedLayoutData went wrong: $e")
            throw e
        }
    }

    /**
     * True when the expectation matches the stored state: for example, isRegistered = false with a
     * null id gives isNullOrBlank() = true, negated to false, and false == false yields true; a
     * blank id counts the same as a missing one.
     */
    override fun evaluateParsed(parameter: PelvaliaRegisteredConditionData): Boolean =
        parameter.isRegistered ==
            source.projectStorage.registrationId().value.isNullOrBlank().not()

    /** Whether the condition of these params (PelvaliaRegisteredConditionData as JSON) holds. */
    fun evaluate(params: JsonElement): Boolean = isSatisfied(params)

    /**
     * Gives the same result as evaluateParsed, exposed publicly under this name.
     */
    fun matchesRegistration(parameter: PelvaliaRegisteredConditionData): Boolean = evaluateParsed(parameter)

    @Serializable
    data class PelvaliaRegisteredConditionData(
        val isRegistered: Boolean
    ) : EncodedLayoutData<PelvaliaRegisteredConditionData> {
        override fun serializer(): KSerializer<PelvaliaRegisteredConditionData> = Companion.serializer()
    }

    // Emits true while a non-blank registration id is stored
    val registeredFlow = source.projectStorage.registrationId().flow.map {
        it != null && !it.isBlank()
    }

    /**
     * Every parameter value shares the one registeredFlow instance, paired here with the expected
     * value.
     */
    override fun evaluateParsedFlow(parameter: PelvaliaRegisteredConditionData): Flow<Boolean> =
        RegisteredConditionFlow(registeredFlow, parameter)
}
