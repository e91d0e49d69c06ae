/*
 * Decides whether the carrier name fixed at construction is one of the carriers listed in a
 * condition's JSON parameters. The parameters are decoded into CarrierData by parse, and the
 * result of evaluateParsed or evaluateParsedFlow comes from a membership test on that list.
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
 * A condition evaluating to true whether the current carrier matches one of a list of carriers
 */
class CarrierCondition(private val carrier: String) :
    AbstractCondition<CarrierCondition.CarrierData>() {

    @Serializable
    data class CarrierData(val carriers: List<String>) : EncodedLayoutData<CarrierData> {
        override fun dataSerializer(): KSerializer<CarrierData> = serializer()
    }

    override fun parse(conditionParameters: JsonElement): CarrierData {
        val json = ServiceLocator.resolve<Json>()
        return try {
            // The input needs a carriers array of strings, for example {"carriers":["A","B"]};
            // anything else fails decoding.
            json.decodeFromJsonElement<CarrierData>(conditionParameters)
        } catch (e: SerializationException) {
            ServiceLocator.resolver().logger().logError("JsonElement decoding of ${EncodedLayoutData.Companion} went wrong: $e")
            // The failure is logged and then rethrown, so parse never returns partial data.
            throw e
        }
    }

    override fun evaluateParsed(parameter: CarrierData): Boolean {
        // Uses plain equality, so the case and spacing must match an entry exactly; an empty
        // carriers list always yields false.
        return parameter.carriers.contains(carrier)
    }

    override fun evaluateParsedFlow(parameter: CarrierData): Flow<Boolean> {
        // A single-value flow: it emits once and does not follow later carrier changes.
        return flowOf(parameter.carriers.contains(carrier))
    }

    companion object {
        val CONDITION_KEY = ConditionInfo.Key("Core.Carrier", 1)
    }
}
