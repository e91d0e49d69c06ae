package app.conditions;

import com.allevan.core.conditions.ConditionSet;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.serialization.json.JsonElement;

/**
 * Evaluates a condition set's predicate once, or as a stream of results.
 */
public interface ConditionSetEvaluator extends Configuration {
    MutableStateFlow<JsonElement> getMetadata();

    boolean evaluate(ConditionSet conditionSet);

    /** The metadata the conditions read, under the name the location detail stores its containers in. */
    default MutableStateFlow<JsonElement> getStore() {
        return getMetadata();
    }

    Flow<Boolean> observe(ConditionSet conditionSet);

    /** observe, under the name the onboarding's page actions call it by. */
    default Flow<Boolean> evaluateFlow(ConditionSet conditionSet) {
        return observe(conditionSet);
    }
}
