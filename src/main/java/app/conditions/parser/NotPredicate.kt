/*
 * Inverts a child condition, both for a single evaluation and for each value its flow emits.
 */
package app.conditions.parser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal data class NotPredicate(val predicate: Condition) : Condition {
    override fun checkFlow(allFlows: Map<String, Flow<Boolean>>): Flow<Boolean> =
        NotFlow(predicate.checkFlow(allFlows))

    override fun evaluateBoolean(
        map: Map<String, Function0<Boolean>>
    ): Boolean = !predicate.evaluateBoolean(map)

    private class NotFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Emits exactly one negated value for each upstream value, in the same order, and
            // completes when the upstream does.
            flow.collect {
                collector.emit(!it)
            }
        }
    }
}
