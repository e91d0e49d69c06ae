/*
 * Maps a stream of Boolean registration states to a stream that is true exactly when each state
 * equals the registration state the condition expects.
 */
package app.registration

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits, for each upstream value, whether it matches the registration state expected by the condition.
 */
class RegisteredConditionFlow(
    private val upstream: Flow<Boolean>,
    private val conditionData: PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData
): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RegisteredConditionCollector(collector, conditionData))
    }

    /**
     * Generic over T, but every value it receives is cast to Boolean before comparing.
     */
    class RegisteredConditionCollector<T>(private val collector: FlowCollector<Boolean>,
                                          private val conditionData: PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData
    ): FlowCollector<T> {

        override suspend fun emit(value: T) {
            // For example, upstream false with isRegistered false emits true, and upstream true
            // emits false.
            collector.emit(value as Boolean == conditionData.isRegistered)
        }
    }
}
