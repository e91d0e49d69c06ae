/*
 * Joins two child conditions with And or Or inside a condition tree. evaluateBoolean gives a
 * single answer from the supplier map. checkFlow instead builds a flow from both children's flows,
 * which emits a new result whenever either child changes.
 */
package app.conditions.parser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal data class LogicPredicate(val left: Condition, val op: Operation, val right: Condition) : Condition {
    /**
     * Accepts a BooleanOperator and converts it through Operation.of.
     */
    constructor(left: Condition, op: BooleanOperator, right: Condition) : this(left, Operation.of(op), right)

    override fun checkFlow(
        allFlows: Map<String, Flow<Boolean>>
    ): Flow<Boolean> = LogicFlow(arrayOf(left, right).map { it.checkFlow(allFlows) }.toTypedArray(), this)

    override fun evaluateBoolean(
        map: Map<String, Function0<Boolean>>
    ): Boolean = when (op) {
        // These operators short-circuit: with And, a false left side means the right side is never
        // evaluated.
        Operation.And -> left.evaluateBoolean(map) && right.evaluateBoolean(map)
        Operation.Or -> left.evaluateBoolean(map) || right.evaluateBoolean(map)
    }

    private class LogicFlow(
        private val flows: Array<Flow<Boolean>>,
        private val logic: LogicPredicate
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Unlike evaluateBoolean, both flows are always collected. combine emits nothing until
            // each side has emitted at least once; after that, any new value (for example left
            // true, right false under Or) re-emits true.
            combine(*flows) { values ->
                when (logic.op) {
                    Operation.And -> values.all { it == true }
                    Operation.Or -> values.any { it == true }
                }
            }.collect(collector)
        }
    }
}
