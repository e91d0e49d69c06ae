/*
 * Decides a condition by reading a JSON string stored under a project-scoped local storage key,
 * running a parsed query over it, and reporting whether the result is truthy. parse turns the raw
 * condition parameters into a key and query pair. evaluate does the storage lookup and the query
 * run on every call. evaluateFlow wraps a single evaluate result in a one-value flow, so it does
 * not update when storage later changes.
 */
package com.allevan.core.localstorage

import com.allevan.core.conditions.ConditionInfo
import app.conditions.AbstractCondition
import injection.BindingFactory
import json.JsonQueryParser
import json.isTruthy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import model.SerializableData
import app.localstorage.LocalStorageUrlSubstitutor
import app.localstorage.StorageKey

/**
 * A condition that checks whether a given query matches what's in the local storage.
 */
class LocalStorageQueryCondition(
    private val storage: BindingFactory<LocalStorageUrlSubstitutor>,
) : AbstractCondition<LocalStorageQueryCondition.LocalStorageQueryConditionData>(0) {

    @Serializable
    public data class LocalStorageQueryConditionData(
        public val key: String,
        public val query: String,
    ) : SerializableData<LocalStorageQueryConditionData> {
        public override fun dataSerializer(): KSerializer<LocalStorageQueryConditionData> = Companion.serializer()
    }

    public override fun parse(conditionParameters: JsonElement): LocalStorageQueryConditionData {
        return SerializableData.decodeFromJsonElement<LocalStorageQueryConditionData>(conditionParameters)
    }

    public override fun evaluateFlow(parameter: LocalStorageQueryConditionData): Flow<Boolean> {
        return flowOf(evaluate(parameter))
    }

    public override fun evaluate(parameter: LocalStorageQueryConditionData): Boolean {
        val substitutor = storage.get()
        // find the data in the local storage
        val storageKey = StorageKey(parameter.key).scopedTo(substitutor.projectStorage.name.value)
        // A missing entry becomes JsonNull, so the query still runs and its result on null decides
        // the outcome.
        val data = substitutor.localStorageContainer.getString(storageKey)
            ?.let { SerializableData.decodeFromString<JsonElement>(it) } ?: JsonNull

        // run the query on it
        val query = JsonQueryParser.instance.parse(parameter.query)
        return isTruthy(query.evaluate(data))
    }

    public companion object {
        @JvmField
        public val conditionKey: ConditionInfo.Key = ConditionInfo.Key("Core.LocalStorageQuery", 1)
    }
}
