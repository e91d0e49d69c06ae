/*
 * of maps BooleanOperator.AND to And and every other operator to Or.
 */
package app.conditions.parser

/** The operator of a LogicPredicate: the grammar reads it as a BooleanOperator. */
enum class Operation {
    And,
    Or;

    companion object {
        fun of(operator: BooleanOperator): Operation = if (operator == BooleanOperator.AND) And else Or
    }
}
