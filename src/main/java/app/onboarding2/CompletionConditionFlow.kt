package app.onboarding2

import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow adapter for completion conditions.
 *
 * Maps each set emitted by the upstream flow to whether the presence of the
 * condition's key matches the expected value.
 *
 * @param upstream Source flow providing sets of keys
 * @param completionCondition Condition being checked
 * @param conditionData Key to look for and the expected result
 */
internal class CompletionConditionFlow(
    private val upstream: Flow<Set<String>>,
    private val completionCondition: OnboardingPageCompletionCondition,
    private val conditionData: OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData,
) : Flow<Boolean> {
    /**
     * Converts upstream sets to condition state.
     *
     * @param collector Flow sink for boolean completion state
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits one Boolean per upstream set with no deduplication, so equal consecutive sets emit
        // repeated values.
        upstream.collect(
            CompletionConditionCollector(
                collector = collector,
                condition = completionCondition,
                data = conditionData,
            )
        )
    }

    /**
     * Transforms set emissions into condition state.
     *
     * @param collector Downstream collector receiving boolean values
     * @param condition Condition being checked
     * @param data Key to look for and the expected result
     */
    private class CompletionConditionCollector(
        private val collector: FlowCollector<Boolean>,
        private val condition: OnboardingPageCompletionCondition,
        private val data: OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData,
    ) : FlowCollector<Set<String>> {
        /**
         * Emits whether the presence of the key in [value] matches the expected result.
         *
         * @param value Current set of keys
         */
        override suspend fun emit(value: Set<String>) {
            // With completed = true, the set {"p1"} and pageId "p1" give true. With completed =
            // false, the result is true only when the key is absent, so {} gives true.
            val hasKey = value.contains(data.pageId)
            collector.emit(
                value = hasKey == data.completed
            )
        }
    }
}
