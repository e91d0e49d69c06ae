package app.conditions;

import com.allevan.core.conditions.ConditionSet;

import jl.e_2;
import jl.k0_2;

import kotlinx.serialization.json.JsonElement;

/**
 * Evaluates a condition set's predicate once, or as a stream of results.
 */
public interface ConditionSetEvaluator {
    k0_2<JsonElement> getMetadata();

    boolean evaluate(ConditionSet conditionSet);

    e_2<Boolean> observe(ConditionSet conditionSet);
}
