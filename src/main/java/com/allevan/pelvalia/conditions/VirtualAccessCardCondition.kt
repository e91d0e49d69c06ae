/*
 * Evaluates a content condition on whether the project's Pelvalia state lists a given virtual
 * access card, either once or as a flow. parse decodes the content's JSON parameters into
 * VirtualAccessCardConditionData. evaluateParsed reads the current state, while evaluateParsedFlow
 * passes the storage's read-only state with the parameters to VirtualAccessCardFlow.
 */
package com.allevan.pelvalia.conditions

import app.conditions.AbstractCondition
import app.layout.EncodedLayoutData
import app.localstorage.LocalStorageUrlSubstitutor
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import storage.AppStorage
import zenvavio.VirtualAccessCardFlow

/**
 * Met while the attendee's stored Pelvalia state holds the virtual access card of the given id.
 */
class VirtualAccessCardCondition(
    val source: LocalStorageUrlSubstitutor
) : AbstractCondition<VirtualAccessCardCondition.VirtualAccessCardConditionData>(0) {
    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.VirtualAccessCard", 1)
    }

    /**
     * Built anew on each access, so source.projectStorage is read at evaluation time, not when the
     * condition is constructed.
     */
    private val state get() = AppStorage(source.projectStorage).pelvaliaState()

    override fun parse(conditionParameters: JsonElement): VirtualAccessCardConditionData =
        EncodedLayoutData.fromJsonElement(conditionParameters)

    /**
     * The == true turns a null card list into false. With no cards stored, the condition is unmet,
     * just as when the id is absent from the list.
     */
    override fun evaluateParsed(parameter: VirtualAccessCardConditionData): Boolean =
        state.value.virtualAccessCards?.contains(parameter.cardId) == true

    override fun evaluateParsedFlow(parameter: VirtualAccessCardConditionData): Flow<Boolean> =
        VirtualAccessCardFlow(state.readOnlyState, parameter)

    @Serializable
    data class VirtualAccessCardConditionData(
        val cardId: String
    ) : EncodedLayoutData<VirtualAccessCardConditionData> {
        override fun serializer(): KSerializer<VirtualAccessCardConditionData> = Companion.serializer()
    }
}
