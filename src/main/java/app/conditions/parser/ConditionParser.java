/*
 * Contract for turning a predicate string into a Condition tree; PredicateParser implements it
 * with ConditionGrammar.document.
 */
package app.conditions.parser;

public interface ConditionParser {
    Condition parse(String predicate);
}
