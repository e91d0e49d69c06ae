/*
 * The two infix operators the grammar accepts; andOperator and orOperator produce them and
 * LogicPredicate stores them.
 */
package app.conditions.parser;

public enum BooleanOperator {
    AND,
    OR;
}
