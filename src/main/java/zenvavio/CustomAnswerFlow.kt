/*
 * Turns a stream of PelvaliaState updates into a Boolean stream that re-evaluates the
 * custom-answer condition against its fixed data each time upstream emits, one result per
 * emission.
 */
package zenvavio

import com.allevan.pelvalia.conditions.CustomAnswerCondition
import com.allevan.pelvalia.localstorage.PelvaliaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CustomAnswerFlow(
    private val upstream: Flow<PelvaliaState>,
    private val condition: CustomAnswerCondition,
    private val data: CustomAnswerCondition.CustomAnswerConditionData
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CustomAnswerFlowCollector(collector, condition, data))
    }

    private class CustomAnswerFlowCollector(
        private val collector: FlowCollector<Boolean>,
        private val condition: CustomAnswerCondition,
        private val data: CustomAnswerCondition.CustomAnswerConditionData
    ) : FlowCollector<PelvaliaState> {

        override suspend fun emit(value: PelvaliaState) {
            // The emitted state value is ignored; the result comes only from condition.isSatisfied
            // with the stored data, so each upstream emission simply triggers a fresh check.
            val meetsCondition = condition.isSatisfied(data)
            return collector.emit(meetsCondition)
        }
    }
}
