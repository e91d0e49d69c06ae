/*
 * Decides whether an onboarding page's completion state matches what a condition expects, using
 * the set of completed page ids held in local storage. Condition parameters arrive as JSON, and
 * parse decodes them into a page id plus an expected flag. That data then feeds either a one-off
 * check or a flow built on the stored value's read-only state.
 */
package com.allevan.lorroren.onboarding.pages

import com.allevan.core.conditions.ConditionInfo
import common.stringSetEntry
import app.conditions.AbstractCondition
import app.onboarding2.CompletionConditionFlow
import injection.BindingFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import app.localstorage.LocalStorageUrlSubstitutor
import app.localstorage.StoredValue
import serializable.SerializableData
import serializable.decodeOrLog
import storage.StoredValueBuilder

internal class OnboardingPageCompletionCondition(
    private val settingsProvider: BindingFactory<LocalStorageUrlSubstitutor>
) : AbstractCondition<OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData>() {

    /**
     * Builds a new StoredValue on each call, over the storage taken from the binding factory at
     * that moment, so both evaluation paths start from a fresh view.
     */
    fun completedPages(): StoredValue<Set<String>> =
        StoredValueBuilder.of(stringSetEntry(settingsProvider.get().storage)).build()

    override fun evaluateParsed(parameter: OnboardingPageCompletionConditionData): Boolean {
        // `in` binds tighter than `==`, so membership is compared with the expected flag: page
        // "intro" absent with completed=false gives false == false, so the result is true.
        return parameter.pageId in completedPages().value == parameter.completed
    }

    override fun evaluateParsedFlow(parameter: OnboardingPageCompletionConditionData): Flow<Boolean> =
        CompletionConditionFlow(
            upstream = completedPages().readOnlyState,
            completionCondition = this@OnboardingPageCompletionCondition,
            conditionData = parameter
        )

    @Serializable
    data class OnboardingPageCompletionConditionData(
        val pageId: String,
        val completed: Boolean
    ) : SerializableData<OnboardingPageCompletionConditionData> {

        override val serializer: KSerializer<OnboardingPageCompletionConditionData>
            get() = serializer()
    }

    override fun parse(conditionParameters: JsonElement): OnboardingPageCompletionConditionData =
        SerializableData.decodeOrLog(conditionParameters)

    companion object {

        @JvmField
        internal val KEY: ConditionInfo.Key = ConditionInfo.Key("LorroRen.Onboarding.PageCompletion", 1)
    }
}
