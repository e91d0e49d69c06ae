/*
 * Maps each PelvaliaState emission to whether that state's virtual access cards include the card
 * id held in data, emitting exactly one Boolean per upstream value.
 */
package zenvavio

import com.allevan.pelvalia.conditions.VirtualAccessCardCondition
import com.allevan.pelvalia.localstorage.PelvaliaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VirtualAccessCardFlow(
    private val upstream: Flow<PelvaliaState>,
    private val data: VirtualAccessCardCondition.VirtualAccessCardConditionData
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(VirtualAccessCardFlowCollector(collector, data))
    }

    private class VirtualAccessCardFlowCollector(
        private val collector: FlowCollector<Boolean>,
        private val data: VirtualAccessCardCondition.VirtualAccessCardConditionData
    ) : FlowCollector<PelvaliaState> {

        override suspend fun emit(value: PelvaliaState) {
            // The == true comparison turns a null card collection into false, so a state without a
            // card collection never meets the condition.
            val meetsCondition = value.virtualAccessCards?.contains(data.cardId) == true
            return collector.emit(meetsCondition)
        }
    }
}
