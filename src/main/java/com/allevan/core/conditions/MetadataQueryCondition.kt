/*
 * Evaluates a query string from the decoded parameters against JSON metadata held in a state flow,
 * either once or as a flow. parse turns the raw parameters into MetadataQueryData. evaluateParsed
 * and evaluateParsedFlow cast their argument to that type, so they expect parse's output. The
 * public metadata field exposes the same state, so outside code can replace the JSON the query
 * reads.
 */
package com.allevan.core.conditions

import app.conditions.AbstractCondition
import app.layout.EncodedLayoutData
import conditions.MetadataQueryFlow
import json.JsonQueryParser
import json.isTruthy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

class MetadataQueryCondition: AbstractCondition<EncodedLayoutData<*>>(0) {

    override fun parse(conditionParameters: JsonElement): MetadataQueryData {
        // Decodes with the shared Json instance; a SerializationException is logged and rethrown
        return EncodedLayoutData.fromJsonElement<MetadataQueryData>(conditionParameters)
    }

    /**
     * Starts as JsonNull, so a query evaluated before any metadata is set runs against null.
     */
    private val parameterState = MutableStateFlow<JsonElement>(JsonNull)

    /** The same state under the name MetadataConditionFactory sets the metadata through. */
    @JvmField
    val metadata: MutableStateFlow<JsonElement> = parameterState

    override fun evaluateParsedFlow(parameter: EncodedLayoutData<*>): Flow<Boolean> {
        return MetadataQueryFlow(
            parameterState,
            this,
            parameter as MetadataQueryData
        )
    }

    override fun evaluateParsed(parameter: EncodedLayoutData<*>): Boolean {
        return matches(parameter as MetadataQueryData)
    }

    /**
     * Reparses the query on each call, evaluates it against the metadata the state holds at that
     * moment, and returns whether the result is truthy.
     */
    fun matches(parameter: MetadataQueryData): Boolean {
        val query = parameter.query

        return JsonQueryParser.instance
            .parse(query)
            .evaluatePath(parameterState.value)
            .isTruthy()
    }

    companion object {
        val metadataQueryKey = ConditionInfo.Key("Core.MetadataQuery", 1)
    }

    @Serializable
    data class MetadataQueryData(
        val query: String
    ) : EncodedLayoutData<MetadataQueryData> {
        override fun serializer(): KSerializer<MetadataQueryData> {
            return Companion.serializer()
        }

    }
}
