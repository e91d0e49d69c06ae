/*
 * Evaluates a content condition against the answers kept in the project's Pelvalia storage, either
 * once or as a flow. parse decodes the content's JSON parameters into CustomAnswerConditionData.
 * evaluateParsed then compares the stored answer under answerId with the expected answer.
 * evaluateParsedFlow instead hands the storage's read-only state, this condition and the
 * parameters to CustomAnswerFlow.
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
import zenvavio.CustomAnswerFlow

/**
 * Met while the attendee's stored answer under the given id (a survey question's id, or the
 * position of one of the attendee's custom answers) is the given answer.
 */
class CustomAnswerCondition(
    val source: LocalStorageUrlSubstitutor
) : AbstractCondition<CustomAnswerCondition.CustomAnswerConditionData>(0) {
    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.CustomAnswer", 1)
    }

    /**
     * This is a getter, so every access builds a new AppStorage and reads source.projectStorage
     * afresh instead of capturing it at construction.
     */
    private val state get() = AppStorage(source.projectStorage).pelvaliaState()

    override fun parse(conditionParameters: JsonElement): CustomAnswerConditionData =
        EncodedLayoutData.fromJsonElement(conditionParameters)

    /**
     * A missing answerId makes the lookup null, which never equals the non-null answer, so the
     * condition is then unmet.
     */
    fun isSatisfied(data: CustomAnswerConditionData): Boolean =
        state.value.answers[data.answerId] == data.answer

    /**
     * The one-off check and the flow share isSatisfied's rule, and the flow is given this instance
     * to call it.
     */
    override fun evaluateParsed(parameter: CustomAnswerConditionData): Boolean = isSatisfied(parameter)

    override fun evaluateParsedFlow(parameter: CustomAnswerConditionData): Flow<Boolean> =
        CustomAnswerFlow(state.readOnlyState, this, parameter)

    @Serializable
    data class CustomAnswerConditionData(
        val answerId: String,
        val answer: String
    ) : EncodedLayoutData<CustomAnswerConditionData> {
        override fun serializer(): KSerializer<CustomAnswerConditionData> = Companion.serializer()
    }
}
